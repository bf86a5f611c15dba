/*
 * Runs the TaskRunnable tags that end a payment: reporting a back press with the gateway cookies,
 * passing the final result to the merchant callback, closing payment pages, and UPI verification
 * over the socket and over HTTP. @Before starts OtpApiStandIn and UpiStandIn and clears the
 * Robolectric log, so log checks see only this test's lines. The recorder helper turns any
 * callback interface into a proxy that appends what it received to calls, which the tests compare
 * in order.
 */
package com.payu.otpassist.javascriptinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.google.android.gms.common.wrappers.a;
import com.payu.gpay.GPayResponseActivity;
import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.intent.GPayResultHolder;
import com.payu.gpay.intent.GPayTaskHolder;
import com.payu.gpay.utils.GPayCallbackManager;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.javascript.PhonePeJsBridge;
import com.payu.socketverification.polling.PollingClient;
import com.payu.socketverification.socket.SocketVerifier;
import com.payu.socketverification.socketclient.client.SocketClientEmitter;
import com.payu.socketverification.util.VerificationParams;
import com.payu.upisdk.upi.UpiPaymentHandler;
import com.payu.upisdk.upi.UpiVerifierTask;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.OtpApiStandIn;
import standin.PaytxnStandIn;
import standin.UpiStandIn;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnablePaymentTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        OtpApiStandIn.start();
        UpiStandIn.start();
        ShadowLog.clear();
    }

    private static Activity liveActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Matches a substring of any message under the tag, so other text on the line does not matter.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
    }

    /**
     * Each call on the proxy is logged as the method name plus its first two arguments, or as the
     * name alone when there are no arguments. It always returns null.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + args[0] + " " + args[1]));
            return null;
        }));
    }

    @Test
    public void backPressIsReportedToPaytxnWithTheGatewayCookies() {
        PaymentResponseUpiSdkActivity activity = new PaymentResponseUpiSdkActivity();
        CookieManager.getInstance().setCookie("https://secure.gateway.example", "PAYUID=g1==");
        // The cookie set for the secure gateway origin must show up in PaytxnStandIn.reports, and
        // the analytics log must record SUCCESS.
        new TaskRunnable(activity, 29).run();
        assertTrue(logged("PAYU", "analytics post_pay_txn=SUCCESS"));
        assertTrue(PaytxnStandIn.reports.toString(), PaytxnStandIn.reports.contains("PAYUID=g1=="));
        int reports = PaytxnStandIn.reports.size();
        // Tag 17 on a GPayResponseActivity that was only built, without setup, still adds exactly
        // one report.
        new TaskRunnable(Robolectric.buildActivity(GPayResponseActivity.class).get(), 17).run();
        assertEquals(reports + 1, PaytxnStandIn.reports.size());

        CookieManager.getInstance().removeAllCookies(null);
        // With every cookie removed, the same tag 29 run logs post_pay_txn=FAILURE instead.
        new TaskRunnable(activity, 29).run();
        assertTrue(logged("PAYU", "analytics post_pay_txn=FAILURE"));
    }

    @Test
    public void finalResultGoesToTheMerchantCallbackThenThePageCloses() {
        a.otpAssistCallback = recorder(PayUOtpAssistCallback.class);
        Activity page = liveActivity();
        // Tag 0 sends a true flag to onPaymentSuccess and a false one to onPaymentFailure, each
        // with the params and response strings, and finishes the page.
        new TaskRunnable(new PayUOtpAssistWebInterface(page, "params", true, "{\"status\":\"success\"}"), 0).run();
        new TaskRunnable(new PayUOtpAssistWebInterface(liveActivity(), "params", false, "{}"), 0).run();
        assertEquals(List.of("onPaymentSuccess params {\"status\":\"success\"}", "onPaymentFailure params {}"), calls);
        assertTrue(page.isFinishing());

        // Without a merchant callback the page must still finish.
        a.otpAssistCallback = null;
        Activity withoutCallback = liveActivity();
        new TaskRunnable(new PayUOtpAssistWebInterface(withoutCallback, "params", true, "{}"), 0).run();
        assertTrue(withoutCallback.isFinishing());

        GPayCallbackManager.SINGLETON.setPayUGPayCallback(recorder(PayUGPayCallback.class));
        Activity gpay = liveActivity();
        // Tag 18 delivers the failure to the PayUGPayCallback. Its entry is at index 2, after the
        // two merchant-callback entries above.
        new TaskRunnable(new GPayResultHolder(gpay, false, "data", "response"), 18).run();
        assertEquals("onPaymentFailure data response", calls.get(2));
        assertTrue(gpay.isFinishing());
    }

    @Test
    public void paymentPagesCloseOnlyWhileAlive() {
        Activity phonePe = liveActivity();
        new TaskRunnable(new GPayTaskHolder(new PhonePeJsBridge(phonePe)), 19).run();
        assertTrue(phonePe.isFinishing());

        // Tag 28 must not call finishPayment for a handler whose activity is destroyed; the calls
        // list stays empty. A live activity is finished.
        Activity destroyed = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        UpiPaymentHandler handler = new UpiPaymentHandler(destroyed) {
            @Override
            public void finishPayment() {
                calls.add("finishPayment");
            }
        };
        new TaskRunnable(new GPayTaskHolder(handler), 28).run();
        assertTrue(calls.isEmpty());
        Activity upi = liveActivity();
        new TaskRunnable(new GPayTaskHolder(new UpiPaymentHandler(upi)), 28).run();
        assertTrue(upi.isFinishing());
    }

    /**
     * Both handlers post to the main looper, and the two tasks only record "timeout" or "poll".
     * Idling the looper therefore shows which task fired.
     */
    private SocketVerifier verifier(String payuId) {
        Activity activity = liveActivity();
        SocketVerifier verifier = new SocketVerifier(activity, new VerificationParams(payuId, 30, "https://" + UpiStandIn.HOST), "s1", "r1");
        verifier.timeoutHandler = new Handler(Looper.getMainLooper());
        verifier.handler = new Handler(Looper.getMainLooper());
        verifier.verifierTask = () -> calls.add("timeout");
        verifier.pollingTask = () -> calls.add("poll");
        verifier.logger = new PayUAnalytics(activity);
        return verifier;
    }

    /**
     * Checks every 100 ms, up to 100 times or about ten seconds, because the finish is not
     * recorded by the time run returns. The final assert fails the test if it never arrives.
     */
    private static void awaitFinished(String payuId) throws InterruptedException {
        for (int i = 0; i < 100 && !UpiStandIn.finished.contains(payuId); i++) {
            Thread.sleep(100);
        }
        assertTrue(UpiStandIn.finished.contains(payuId));
    }

    @Test
    public void upiVerificationAsksTheSocketThenTimesOutOrFinishesOverHttp() throws Exception {
        SocketVerifier verifier = verifier("P1");
        verifier.emitter = new SocketClientEmitter();
        verifier.emitter.on("upi-verification", args -> calls.add("verify " + args[0]));
        // Tag 21 emits upi-verification with the id P1. After 30 seconds of main-looper time the
        // timeout task has run.
        new TaskRunnable(new UpiVerifierTask(verifier), 21).run();
        assertEquals(List.of("verify P1"), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("timeout", calls.get(1));

        SocketVerifier finishing = verifier("P2");
        // Both tasks are scheduled one second ahead. Tag 22 must remove them, so idling two
        // seconds adds nothing to calls. It also clears handler, logs finish_using_http and gets
        // P2 finished.
        finishing.timeoutHandler.postDelayed(finishing.verifierTask, 1000);
        finishing.handler.postDelayed(finishing.pollingTask, 1000);
        new TaskRunnable(finishing, 22).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, calls.size());
        assertNull(finishing.handler);
        assertTrue(logged("PayUAnalytics", "finish_using_http"));
        awaitFinished("P2");

        // Tag 20 on a PollingClient must also end with its id, P3, finished.
        new TaskRunnable(new PollingClient(verifier("P3")), 20).run();
        awaitFinished("P3");
    }
}
