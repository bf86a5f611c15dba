/*
 * Checks that ModalWebViewClient hides the soft keyboard when a page starts or finishes. It does
 * so in the full-screen activity and in the seamless fragment inside a merchant activity. The
 * helper raises the keyboard over the OTP field and returns the web view's client, so each case
 * begins with the keyboard visible, and the test then lets the client drop it.
 */
package com.payu.otpassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.webview.ModalWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpWebViewClientTest extends OtpAssistTestBase {
    /** The client of the screen's web view, after the soft keyboard was shown for the OTP field. */
    private static ModalWebViewClient clientWithKeyboardUp(Activity activity, InputMethodManager input) {
        EditText otpField = activity.findViewById(R.id.payu_otp_field);
        otpField.requestFocus();
        input.showSoftInput(otpField, 0);
        assertTrue(shadowOf(input).isSoftInputVisible());
        return (ModalWebViewClient) shadowOf((WebView) activity.findViewById(R.id.payu_web_view)).getWebViewClient();
    }

    @Test
    public void theOtpWebViewHidesTheKeyboardWhenAPageStartsOrFinishes() throws Exception {
        PayUOtpAssistActivity activity = open("key=K&txnid=K1").get();
        InputMethodManager input = activity.getSystemService(InputMethodManager.class);
        ModalWebViewClient client = clientWithKeyboardUp(activity, input);
        // The full-screen flow gives the client mode 3 with the activity as host. The seamless
        // fragment below gets mode 2 with the fragment as host.
        assertEquals(3, client.mode);
        assertSame(activity, client.host);
        client.onPageFinished(null, "https://test.gateway.example/acs/refK1");
        assertFalse(shadowOf(input).isSoftInputVisible());

        config.setPostData("key=K&txnid=K2");
        OtpAssistFragment fragment = (OtpAssistFragment) PayUOtpAssist.INSTANCE.openSeamless(app, host, config);
        FragmentActivity merchant = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment from openSeamless is added to a bare FragmentActivity with commitNow, so
        // its views exist before the client is read from them.
        merchant.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        client = clientWithKeyboardUp(merchant, input);
        assertEquals(2, client.mode);
        assertSame(fragment, client.host);
        client.onPageStarted(null, "https://test.gateway.example/acs/refK2", null);
        assertFalse(shadowOf(input).isSoftInputVisible());

        // A page that starts or finishes after the fragment has left changes nothing.
        merchant.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // These calls run after the fragment is removed and have no assert. Any exception from the
        // client would fail the test.
        client.onPageStarted(null, "https://test.gateway.example/acs/refK2", null);
        client.onPageFinished(null, "https://test.gateway.example/acs/refK2");
    }
}
