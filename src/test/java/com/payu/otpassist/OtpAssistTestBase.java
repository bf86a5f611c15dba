/*
 * Shared fixture for the OTP screen tests. Each test gets a fresh Host that records callbacks as
 * strings, a config with a merchant logo, a working network, the OTP API started by OtpApiStandIn,
 * and a plain host Activity to call open from. The static fields on a are cleared before each
 * test, and the static status timer is cancelled after it, because both outlive a single test.
 * Tests use open to launch the screen from the intent the host activity recorded, await to pump
 * the main looper until a condition holds, viewModel to reach the fragment's state, and network to
 * switch connectivity.
 */
package com.payu.otpassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.wrappers.a;
import com.payu.otpassist.apis.TxnStatusController;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.PayUAcsRequest;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.OtpApiStandIn;

/** A host app of the OTP screen, the OTP API stand-in and the network, for the OTP tests. */
public abstract class OtpAssistTestBase {
    /** A host app: records what it hears, answers the fallback question with fallback. */
    static final class Host implements PayUOtpAssistCallback {
        /**
         * Each callback is appended as one string, so tests read the latest outcome from the end
         * of the list. Errors are stored as the code, a space, then the message.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Boxed and mutable so a test can change the answer. Setting it to false exercises a
         * refused fallback.
         */
        Boolean fallback = true;
        PayUAcsRequest acsRequest;
        PayUHashGenerationListener hashListener;
        HashMap<String, String> hashRequest;

        /**
         * Keeps the map and listener without answering, so this host never sends a hash back.
         */
        @Override
        public void generateHash(HashMap<String, String> map, PayUHashGenerationListener listener) {
            hashRequest = map;
            hashListener = listener;
        }

        @Override
        public void onPaymentInitiate(String response) {
            events.add("initiate");
        }

        @Override
        public void onPaymentSuccess(String merchantResponse, String payuResponse) {
            events.add("success " + payuResponse);
        }

        @Override
        public void onPaymentFailure(String merchantResponse, String payuResponse) {
            events.add("failure " + payuResponse);
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            events.add(errorCode + " " + errorMessage);
        }

        @Override
        public Boolean shouldHandleFallback(PayUAcsRequest request) {
            acsRequest = request;
            return fallback;
        }
    }

    /**
     * JUnit builds a new test object for every test, so the app handle, Host and config start
     * fresh each time.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final Host host = new Host();
    final PayUOtpAssistConfig config = new PayUOtpAssistConfig();
    /** The host app's screen that opens the OTP screen. */
    Activity hostActivity;

    @Before
    public void setUp() throws Exception {
        OtpApiStandIn.start();
        hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set once per test, so every open in these tests carries a logo.
        config.setMerchantLogo(new ColorDrawable(Color.BLUE));
        network(true);
        // Static fields keep their values across tests in the same process. Clearing them lets
        // tests assert null before and after open.
        a.otpAssistCallback = null;
        a.otpAssistConfig = null;
    }

    @After
    public void tearDown() {
        // The timer is static and may still run after a test ends, so it is cancelled to stop it
        // firing into the next test.
        if (TxnStatusController.timer != null) {
            TxnStatusController.timer.cancel();
        }
    }

    void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // New capabilities carry no transport. Adding Wi-Fi only when up means a down network is
        // one whose capabilities list no transport, not a missing network.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, draining the main looper and sleeping 20 ms each time, about 10
        // seconds in total, so background work can post results back. The final idle and assert
        // fail the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the OTP screen as the host does and starts the activity that open asked for. */
    ActivityController<PayUOtpAssistActivity> open(String postData) throws Exception {
        // The config is shared within a test, so a second open replaces the post data of the
        // first.
        config.setPostData(postData);
        PayUOtpAssist.open(hostActivity, host, config);
        // open only records the start intent on the host activity. Building the activity from that
        // intent with setup takes it through create, start and resume.
        Intent intent = shadowOf(hostActivity).getNextStartedActivity();
        return Robolectric.buildActivity(PayUOtpAssistActivity.class, intent).setup();
    }

    static OtpAssistViewModel viewModel(FragmentActivity activity) {
        // The OTP fragment is expected to sit in android.R.id.content. Any other fragment there
        // fails the cast.
        return ((OtpAssistFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).viewModel;
    }
}
