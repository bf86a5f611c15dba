/*
 * Drives the OTP screen end to end. Each test opens it the way a host app would, with open or
 * openSeamless, then uses await to pump the main looper until the screen or the Host recorder
 * reaches the expected state. The OTP API started by OtpApiStandIn chooses the path from the post
 * data. A bankcode of ISSUER or ACS leads to the bank-page or template fallback, and post data
 * without a txnid ends in an error. The tests expect the reference id to be ref followed by the
 * txnid. Setup, Host and the helpers come from OtpAssistTestBase, which clears the static fields
 * on a so each test sees only its own calls.
 */
package com.payu.otpassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.OtpApiStandIn;

/** The OTP screen's jobs, run from PayUOtpAssist.open against the OTP API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtpAssistTest extends OtpAssistTestBase {
    @Test
    public void openRefusesEmptyPostDataAndStartsTheScreenWithIt() throws Exception {
        // The config has no post data yet, so this open must throw. The null callback afterwards
        // shows nothing was stored before the throw.
        try {
            PayUOtpAssist.open(hostActivity, host, config);
            throw new AssertionError("open took empty post data");
        } catch (Exception e) {
            assertEquals("Postdata mandatory param missing.", e.getMessage());
        }
        assertNull(a.otpAssistCallback);
        config.setPostData("key=K&txnid=T1");
        // The production flag is checked through the payment URL read from the stored config, so
        // the URL is chosen during open.
        config.setProduction(true);
        PayUOtpAssist.open(hostActivity, host, config);
        Intent intent = shadowOf(hostActivity).getNextStartedActivity();
        assertEquals(PayUOtpAssistActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("key=K&txnid=T1", intent.getStringExtra("post_data"));
        assertEquals("https://secure.gateway.example/_payment", a.otpAssistConfig.getPaymentUrl());
        // The check is identity rather than equals, so the stored callback must be this very Host
        // object.
        assertTrue(a.otpAssistCallback == host);
    }

    @Test
    public void openSeamlessGivesTheFragmentThatRunsThePayment() throws Exception {
        config.setPostData("key=K&txnid=S1");
        // openSeamless returns a fragment instead of starting an activity. The fragment runs only
        // once it is added to an activity, and initiate reaching the host shows that it began the
        // payment from its own arguments.
        OtpAssistFragment fragment = (OtpAssistFragment) PayUOtpAssist.INSTANCE.openSeamless(app, host, config);
        assertEquals("key=K&txnid=S1", fragment.getArguments().getString("post_data"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> host.events.contains("initiate"));
    }

    @Test
    public void nativeOtpIsSubmittedWrongThenResentThenRightAndEndsInSuccess() throws Exception {
        // Vibration is enabled and the permission granted up front, so the end of the success path
        // can be checked for vibration.
        config.setShouldVibrateAfterPaymentSuccess(true);
        shadowOf(app).grantPermissions("android.permission.VIBRATE");
        ActivityController<PayUOtpAssistActivity> controller = open("key=K&txnid=N1&amount=10");
        PayUOtpAssistActivity activity = controller.get();
        OtpAssistViewModel viewModel = viewModel(activity);
        EditText otpField = activity.findViewById(R.id.payu_otp_field);
        await(() -> otpField.getVisibility() == View.VISIBLE);
        // By the time the field is visible, the reference id for txnid N1 has arrived and the
        // status text is set. The first device analytics log carries the txnid.
        assertEquals("refN1", viewModel.referenceId);
        assertEquals("Test Bank OTP sent to your mobile", viewModel.getStatusMessage().getValue());
        assertTrue(ShadowLog.getLogsForTag("PayUDeviceAnalytics").get(0).msg.contains("\"txnid\":\"N1\""));

        // Advances the main looper clock by 15 seconds, so the test relies on the resend button
        // being enabled within that wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.findViewById(R.id.payu_resend_otp).isEnabled());
        // A one-character OTP must be rejected, and the status text must show Invalid OTP.
        otpField.setText("x");
        activity.findViewById(R.id.payu_submit_otp).performClick();
        TextView status = activity.findViewById(R.id.payu_status_text);
        await(() -> "Invalid OTP".equals(status.getText().toString()));

        // The first OTP is kept so the test can show that resending issues a different one for the
        // same reference.
        String firstOtp = OtpApiStandIn.otp("refN1");
        activity.findViewById(R.id.payu_resend_otp).performClick();
        await(() -> "Otp sent successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(firstOtp.equals(OtpApiStandIn.otp("refN1")));

        // Submits the current OTP for refN1. Success must be the host's last event. After that the
        // screen finishes, the stored callback is cleared, the device vibrates and analytics
        // records a manual submit.
        otpField.setText(OtpApiStandIn.otp("refN1"));
        activity.findViewById(R.id.payu_submit_otp).performClick();
        await(() -> !host.events.isEmpty() && host.events.get(host.events.size() - 1).startsWith("success"));
        assertTrue(activity.isFinishing());
        assertNull(a.otpAssistCallback);
        assertTrue(shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(ShadowLog.getLogsForTag("PayUAnalytics").stream().anyMatch(log -> log.msg.contains("otp_submit_manually")));
    }

    @Test
    public void issuerUrlFallbackShowsTheBankPageAndWarmsUpTheBrowser() throws Exception {
        // bankcode ISSUER sends this transaction to the bank page, and the web view becoming
        // visible shows the fallback ran.
        PayUOtpAssistActivity activity = open("key=K&txnid=W1&bankcode=ISSUER").get();
        WebView webView = activity.findViewById(R.id.payu_web_view);
        await(() -> webView.getVisibility() == View.VISIBLE);
        assertEquals("https://test.gateway.example/acs/refW1", viewModel(activity).getIssuerUrl().getValue());
        // The host was asked about the fallback with a request whose issuer post data holds MD,
        // PaReq and TermUrl built from the reference id.
        assertEquals("MD=md-refW1&PaReq=pareq-refW1&TermUrl=https://test.gateway.example/term/refW1", host.acsRequest.getIssuerPostData());
        // The view model's tabs connection appearing among the app's bound services is what shows
        // the browser was warmed up.
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(viewModel(activity).getTabsConnection()));
        assertEquals("https://test.gateway.example/acs/refW1", viewModel(activity).currentUrl);
    }

    @Test
    public void acsTemplateFallbackIsDecodedAndARefusedFallbackEndsTheSession() throws Exception {
        PayUOtpAssistActivity activity = open("key=K&txnid=A1&bankcode=ACS").get();
        // bankcode ACS leads to a template. Its decoded form must begin with a form posting to the
        // reference's ACS page, and the template given to the host must contain the PaReq for
        // refA1.
        await(() -> viewModel(activity).getAcsTemplateData().getValue() != null);
        assertTrue(viewModel(activity).getAcsTemplateData().getValue().startsWith("<form action=\"https://test.gateway.example/acs/refA1\""));
        assertTrue(host.acsRequest.getAcsTemplate().contains("pareq-refA1"));

        // With the host now answering false, a second ACS transaction must end the screen instead
        // of showing a fallback.
        host.fallback = false;
        PayUOtpAssistActivity refused = open("key=K&txnid=A2&bankcode=ACS").get();
        await(refused::isFinishing);
    }

    @Test
    public void initiateErrorsReachTheHost() throws Exception {
        // This post data has no txnid, so the screen must finish and leave the generic
        // server-check message in the view model.
        PayUOtpAssistActivity activity = open("key=K&amount=1").get();
        await(activity::isFinishing);
        assertEquals("Something went wrong , please verify with your server.", viewModel(activity).getErrorMessage().getValue());

        // With the network down, the host's last event must be error 1001. No await is used, so
        // the error has to arrive during open and setup.
        network(false);
        open("key=K&txnid=E2");
        assertEquals("1001 No Internet", host.events.get(host.events.size() - 1));
    }

    @Test
    public void theProgressBarFollowsTheTimeUpdatesUntilTheTimeout() throws Exception {
        // Frames come only as the clock is advanced.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        PayUOtpAssistActivity activity = open("key=K&txnid=P1").get();
        ProgressBar progress = activity.findViewById(R.id.payu_progress);
        // After 100 ms the bar must be part way, between 0 and the 10000 it reaches at timeout. It
        // must also equal the view model's progress value, so the bar follows the LiveData.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 10000);
        assertEquals(viewModel(activity).getProgressLiveData().getValue().intValue(), progress.getProgress());
        // Frame by frame, past the view model's 400 steps.
        for (int frame = 0; frame < 500; frame++) {
            // Each pass advances the clock by one frame delay, letting the paused choreographer
            // deliver one frame.
            shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
        }
        // After the timeout the bar sits at 10000, the timeout state is TRUE, and the fragment's
        // time animator has stopped, so no further updates are pending.
        assertEquals(10000, progress.getProgress());
        assertEquals(Boolean.TRUE, viewModel(activity).getTimeoutState().getValue());
        assertFalse(((OtpAssistFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).timeAnimator.isStarted());
    }

    @Test
    public void backPressCancelsTheTransaction() throws Exception {
        PayUOtpAssistActivity activity = open("key=K&txnid=C1").get();
        await(() -> viewModel(activity).referenceId != null);
        // The back press comes after the reference id exists, so it cancels mid-transaction. The
        // host must receive error 1004 at once, and the screen must finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("1004 User cancelled it, please verify with your server.", host.events.get(host.events.size() - 1));
        assertTrue(activity.isFinishing());
    }
}
