/*
 * Runs B2bPgActivity once with settings taken from system properties and prints where it ended. It
 * ended either finished with a result and extras, having opened a payment app, or on a loaded web
 * page, and the print is followed by the payment requests PaymentApiStandIn recorded. Setup,
 * launching and waiting all reuse B2bPgActivityTest.
 */
package com.valdano.intent.sdk.ui.b2bPg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.PaymentApiStandIn;

/**
 * Starts the payment screen as a host app does, with the request given on the command line
 * (pay.token, pay.mode, pay.request, pay.app), and prints what it shows. Run it by name:
 * mvn -q test -Dtest=PaymentScreenLauncher -Dpay.mode=PAY_PAGE -Dpay.request='{"type":"PAY_PAGE"}'
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenLauncher {
    @Test
    public void launch() throws Exception {
        // initSdk is an instance method that the runner does not call for this class, so a test
        // object is made and its setup is called by hand.
        B2bPgActivityTest screens = new B2bPgActivityTest();
        screens.initSdk();
        // When pay.app is set, that package is installed as a upi: handler; when it is unset,
        // openIntentWithApp is still passed, as a null string.
        String app = System.getProperty("pay.app");
        if (app != null) {
            B2bPgActivityTest.installApp(app);
        }
        B2bPgActivity activity = screens.launch(System.getProperty("pay.token", "TK1"), System.getProperty("pay.mode", "PAY_PAGE"),
                System.getProperty("pay.request", "{\"type\":\"PAY_PAGE\"}"), "openIntentWithApp", app).get();
        ShadowActivity shown = shadowOf(activity);
        // Waits for any of the three outcomes, up to the ten-second await limit; if none occurs,
        // the else branch waits again for a fragment inside page().
        B2bPgActivityTest.await(() -> activity.isFinishing() || shown.peekNextStartedActivityForResult() != null
                || activity.getSupportFragmentManager().getFragments().size() > 0);
        // Finishing is checked first, so a screen that opened an app and then finished is reported
        // by its result.
        if (activity.isFinishing()) {
            Intent result = shown.getResultIntent();
            // A missing result intent, or one without extras, prints as {}.
            Bundle extras = result == null ? null : result.getExtras();
            System.out.println("finished with result " + shown.getResultCode() + ": " + (extras == null ? "{}" : extras));
        } else if (shown.peekNextStartedActivityForResult() != null) {
            Intent opened = shown.peekNextStartedActivityForResult().intent;
            System.out.println("opened the payment app " + opened.getPackage() + " with " + opened.getDataString());
        } else {
            System.out.println("web page: " + shadowOf(B2bPgActivityTest.page(activity)).getLastLoadedUrl());
        }
        System.out.println("requests paid at the payment API: " + PaymentApiStandIn.payments);
    }
}
