/*
 * Drives the transaction-status check end to end under Robolectric. The session helper sets
 * a.otpAssistCallback and a.otpAssistConfig, builds a view model and points TxnStatusController at
 * it. Tests then request the signing hash, run poll tasks by hand, and read the outcome from
 * host.events and from the services the application was asked to start. The controller keeps its
 * state in static fields (timer, pollCount, hashRetryCount, hash, viewModel, dateHeader), so tests
 * set the ones a poll depends on before running it. Other tests cover the foreground service's
 * start and stop actions, each countdown type and the custom-tabs connection callbacks.
 */
package com.payu.otpassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.wrappers.a;
import com.payu.otpassist.apis.TxnStatusController;
import com.payu.otpassist.apis.TxnStatusPollTask;
import com.payu.otpassist.viewmodel.CustomTabsConnection;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;
import com.payu.otpassist.viewmodel.OtpCountDownTimer;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

/** The transaction-status check, its foreground service, the countdowns and the custom-tabs warm-up. */
@RunWith(RobolectricTestRunner.class)
public class OtpStatusCheckTest extends OtpAssistTestBase {
    /**
     * Builds a fresh view model for the given post data and makes it the controller's. The fields
     * it sets are static, so a later call replaces the earlier session, which the second half of
     * the abort test relies on.
     */
    OtpAssistViewModel session(String postData) {
        config.setPostData(postData);
        config.setPaymentUrl("https://test.gateway.example/_payment");
        a.otpAssistCallback = host;
        a.otpAssistConfig = config;
        OtpAssistViewModel viewModel = new OtpAssistViewModel(app, new PayUAnalytics(app));
        TxnStatusController.viewModel = viewModel;
        return viewModel;
    }

    /**
     * Returns the latest host event, or an empty string before any event has arrived, so await
     * conditions can call startsWith or equals without a null or index check.
     */
    String lastEvent() {
        return host.events.isEmpty() ? "" : host.events.get(host.events.size() - 1);
    }

    /**
     * With the secure web view on, opening the screen asks the host to sign a txnid-keyed JSON
     * string and starts the polling service. Once the hash arrives, polls end in a success event
     * for that txnid.
     */
    @Test
    public void secureWebViewStartsTheStatusCheckThatPollsUntilSuccess() throws Exception {
        config.setShouldShowSecureWebView(true);
        open("key=K&txnid=P1&bankcode=ACS");
        // The hash request arrives asynchronously, so the test waits for it before reading its
        // name and the prefix of the string to sign.
        await(() -> host.hashRequest != null);
        assertEquals("check_secure_txn_status", host.hashRequest.get("hashName"));
        assertTrue(host.hashRequest.get("hashString").startsWith("{\"txnId\":[\"P1\"]}|"));
        assertEquals("com.payu.otpassist.START_API_CALL", shadowOf(app).getNextStartedService().getAction());

        HashMap<String, String> hash = new HashMap<>();
        hash.put("check_secure_txn_status", "signed");
        // Answers the hash request under the same check_secure_txn_status key that the request
        // named.
        host.hashListener.onHashGenerated(hash);
        // Two poll runs on a live timer must yield a success event carrying P1 and no failure
        // event. The timer must then be cleared and the service asked to stop.
        TxnStatusController.timer = new Timer();
        new TxnStatusPollTask().run();
        new TxnStatusPollTask().run();
        await(() -> lastEvent().startsWith("success") && lastEvent().contains("\"txnId\":\"P1\""));
        assertTrue(host.events.stream().noneMatch(event -> event.startsWith("failure")));
        assertNull(TxnStatusController.timer);
        assertEquals("com.payu.otpassist.STOP_SERVICE", shadowOf(app).getNextStartedService().getAction());
    }

    /**
     * Each abort path sends the host a coded message: 1002 for post data without a key, 1001 for
     * an empty hash map, and 1005 once pollCount is at 90.
     */
    @Test
    public void statusCheckAbortsOnBadDataMissingHashAndTimeOut() throws Exception {
        OtpAssistViewModel viewModel = session("txnid=T9");
        // An earlier check's counters and hash do not carry over.
        TxnStatusController.pollCount = 90;
        TxnStatusController.hashRetryCount = 5;
        TxnStatusController.hash = "old";
        TxnStatusController.INSTANCE.startStatusCheck();
        assertEquals(0, TxnStatusController.hashRetryCount);
        assertNull(TxnStatusController.hash);
        // A hash is set by hand, so the poll gets past the hash and fails on the missing merchant
        // key instead.
        TxnStatusController.hash = "h";
        TxnStatusController.timer = new Timer();
        new TxnStatusPollTask().run();
        await(() -> lastEvent().equals("1002 Merchant key is null or empty, please verify."));
        assertEquals("", viewModel.statusResponse);

        // The new post data has a key but no txnid, and the host's hash listener is removed. An
        // empty hash map passed straight to onHashGenerated aborts with 1001.
        session("key=K");
        TxnStatusController.timer = new Timer();
        host.hashListener = null;
        TxnStatusController.INSTANCE.onHashGenerated(new HashMap<>());
        await(() -> lastEvent().equals("1001 Hash is null or empty, please verify."));

        TxnStatusController.timer = new Timer();
        // At a pollCount of 90 the next run reports 1005 instead of polling, and it also asks the
        // service to stop.
        TxnStatusController.pollCount = 90;
        new TxnStatusPollTask().run();
        await(() -> lastEvent().equals("1005 Api is timed-out"));
        assertEquals("com.payu.otpassist.STOP_SERVICE", shadowOf(app).getNextStartedService().getAction());
    }

    /**
     * The Date header used for signing must be a GMT string in English whatever the device zone
     * and locale. The test switches to New York time and French, then parses the header with a
     * US-locale GMT formatter, allowing five seconds of drift.
     */
    @Test
    public void theSignedDateIsTheGmtTimeInEnglishOnAnyDevice() throws Exception {
        // The JVM-wide defaults are saved so the finally block can restore them. Without that,
        // later tests in the same JVM would run in French and New York time.
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Locale.setDefault(Locale.FRANCE);
        try {
            long now = System.currentTimeMillis();
            TxnStatusController.INSTANCE.requestHash("{}");
            SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            http.setTimeZone(TimeZone.getTimeZone("GMT"));
            // A header with French day or month names would throw a ParseException here, and one
            // in local time would land hours away from now.
            long signed = http.parse(TxnStatusController.dateHeader).getTime();
            assertTrue(TxnStatusController.dateHeader, Math.abs(signed - now) < 5000);
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anAbortedStatusCheckBringsTheOtpScreenBack() throws Exception {
        PayUOtpAssistActivity activity = open("key=K&txnid=R1").get();
        TxnStatusController.viewModel = viewModel(activity);
        TxnStatusController.abort(1005, "Api is timed-out");
        // Idling the main looper runs any work the abort posted before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PayUOtpAssistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void foregroundServiceStartsPollingAndStops() {
        // create() alone must register the CheckTxnStatusChannel notification channel.
        ServiceController<CheckTxnStatusForegroundService> controller = Robolectric.buildService(CheckTxnStatusForegroundService.class).create();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals("CheckTxnStatusChannel", manager.getNotificationChannel("CheckTxnStatusChannel").getId());
        CheckTxnStatusForegroundService service = controller.get();
        // A START_API_CALL intent returns 2, which is Service.START_NOT_STICKY, and puts the
        // service in the foreground with the "Processing your payment" notification.
        assertEquals(2, service.onStartCommand(new Intent("com.payu.otpassist.START_API_CALL"), 0, 1));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Processing your payment", notification.extras.getString(Notification.EXTRA_TITLE));
        // The timer is kept before the stop so the test can check afterwards that it was
        // cancelled: scheduling on a cancelled java.util.Timer throws IllegalStateException.
        Timer polling = TxnStatusController.timer;
        service.onStartCommand(new Intent("com.payu.otpassist.STOP_SERVICE"), 0, 2);
        assertThrows(IllegalStateException.class, () -> polling.schedule(new TxnStatusPollTask(), 10000L));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /**
     * Covers OtpCountDownTimer types 0 to 3. Type 0 ticks a cancel label and finishes into manual
     * OTP entry, type 1 turns auto-read on with a resend label, type 3 shows the slow-confirmation
     * message while a submit is pending, and type 2 with a duration ends the session.
     */
    @Test
    public void countdownsOfEachType() {
        OtpAssistViewModel viewModel = session("key=K&txnid=D1");
        // 14500 ms left is shown as 14 s, so the seconds are truncated, not rounded.
        new OtpCountDownTimer(viewModel, 0).onTick(14500);
        assertEquals("Tap to enter the OTP (14 s)", viewModel.cancelState.getValue());
        new OtpCountDownTimer(viewModel, 0).onFinish();
        assertTrue(viewModel.screenState.getValue());
        assertEquals("Please enter the OTP and submit it", viewModel.toastMessage.getValue());

        new OtpCountDownTimer(viewModel, 1).onFinish();
        assertTrue(viewModel.autoReadEnabled.getValue());
        assertEquals("Resend OTP", viewModel.consentState.getValue());

        viewModel.submitPending = true;
        new OtpCountDownTimer(viewModel, 3).onFinish();
        assertEquals("Confirming your payment, this is taking longer than usual", viewModel.processingMessage.getValue());

        viewModel.submitPending = false;
        // With the network off, the type-2 finish reports no internet first, then the bank-page
        // timeout, and clears a.otpAssistCallback.
        network(false);
        new OtpCountDownTimer(viewModel, 180000L, 2).onFinish();
        assertEquals("1001 No Internet", host.events.get(0));
        assertEquals("1006 Bank page timed out, please verify with your server.", host.events.get(1));
        assertNull(a.otpAssistCallback);
    }

    @Test
    public void customTabsConnectionWarmsUpPreloadsAndForgetsALostService() {
        OtpAssistViewModel viewModel = session("key=K&txnid=B1");
        viewModel.currentUrl = "https://test.gateway.example/acs/refB1";
        List<Integer> calls = new ArrayList<>();
        // The binder records each transaction code it is sent and answers every call with no
        // exception and an int of 1.
        Binder browser = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                calls.add(code);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        CustomTabsConnection connection = viewModel.getTabsConnection();
        // The connection is given the application context by hand before the service connects.
        connection.context = app;
        connection.onServiceConnected(new ComponentName("com.android.chrome", "Tabs"), browser);
        // warmup, newSession, mayLaunchUrl of the custom-tabs service
        assertEquals(List.of(2, 3, 4), calls);
        assertTrue(viewModel.uiCallback != null);
        // Losing the service clears uiCallback and dialog. A later connect with a null name and a
        // null binder must not throw.
        connection.onServiceDisconnected(null);
        assertNull(viewModel.uiCallback);
        assertNull(viewModel.dialog);
        connection.onServiceConnected(null, null);
    }
}
