/*
 * Robolectric tests that call run() on TaskDispatcher and BrowserTimerTask directly and check the
 * effects. The effects checked are an activity finished with a timeout result, a back-press report
 * to PaytxnStandIn that carries the page's cookies, a session handler being reached, and a task
 * loop that keeps going after one task throws. Before each test PaytxnStandIn is started and the
 * shadow log is cleared, so payuLog() only sees lines the current test wrote under the PAYU tag.
 * Each dispatcher gets a target object and a number, and the tests pair 6, 7 and 8 with different
 * targets.
 */
package com.payu.socketverification.socketclient.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;
import android.webkit.CookieManager;

import com.payu.custombrowser.widgets.BrowserTimerTask;
import com.payu.ui.UiCallback;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;
import com.payu.upisdk.upiintent.UpiIntentHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.internal.concurrent.a;
import okhttp3.internal.concurrent.c;
import okhttp3.internal.concurrent.d;
import standin.PaytxnStandIn;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    @Before
    public void serve() throws Exception {
        PaytxnStandIn.start();
        ShadowLog.clear();
    }

    /**
     * Returns the messages logged under the PAYU tag, in logged order, so a test can match whole
     * lines or prefixes.
     */
    private static List<String> payuLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PAYU")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void upiTimerReportsATimeoutToTheLiveActivity() {
        // setup() takes the activity through create, start and resume, so the timer acts on a live
        // screen whose finish and result intent the shadow records.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BrowserTimerTask(new UpiIntentHandler(activity), 3).run();
        assertTrue(activity.isFinishing());
        assertEquals("failure", shadowOf(activity).getResultIntent().getStringExtra("status"));
        assertEquals("timeout", shadowOf(activity).getResultIntent().getStringExtra("reason"));
    }

    @Test
    public void backPressIsReportedToPaytxnWithThePagesCookies() {
        PaymentResponseUpiSdkFragment fragment = new PaymentResponseUpiSdkFragment();
        // The cookie is set for the page's host first; the report must then contain that exact
        // cookie string, and the log must record SUCCESS.
        CookieManager.getInstance().setCookie("https://secure.payu.in", "PAYUID=p1==");
        new TaskDispatcher(fragment, 6).run();
        assertTrue(PaytxnStandIn.reports.toString(), PaytxnStandIn.reports.contains("PAYUID=p1=="));
        assertTrue(payuLog().contains("analytics post_pay_txn=SUCCESS"));

        // With the cookies cleared, the same fragment is run again, and the log must now also hold
        // the FAILURE line.
        CookieManager.getInstance().removeAllCookies(null);
        new TaskDispatcher(fragment, 6).run();
        assertTrue(payuLog().contains("analytics post_pay_txn=FAILURE"));
    }

    @Test
    public void sessionHandlerRuns() {
        // A one-element array lets the lambda set the flag, because locals captured by a lambda
        // must be effectively final.
        boolean[] ran = {false};
        UiCallback session = new UiCallback(null, null, null, 0);
        session.handler = (io.flutter.plugins.firebase.messaging.n) () -> ran[0] = true;
        new TaskDispatcher(new com.ryanheise.just_audio.b(session), 7).run();
        assertTrue(ran[0]);
    }

    @Test
    public void taskRunnerLoopRunsEachTaskAndHandsOnAfterAFailure() throws Exception {
        // One core thread, one maximum thread and an unbounded queue mean work handed to this
        // executor runs one item at a time, in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        d runner = new d(executor);
        // Lowered to FINE so the failure line that starts with the queue name gets logged; it is
        // set back with null at the end.
        d.i.setLevel(Level.FINE);
        c queue = new c(runner, "Q1");
        List<String> ran = new ArrayList<>();
        String[] names = {"first", "fails", "last"};
        for (String name : names) {
            // Three tasks go onto the same queue Q1 in the order first, fails, last; the middle
            // one records its name and then throws.
            runner.schedule(new a(queue) {
                @Override
                public void run() {
                    ran.add(name);
                    if (name.equals("fails")) {
                        throw new IllegalStateException(name);
                    }
                }
            });
        }
        try {
            // run() must pass the exception from the failing task on to the caller; reaching
            // fail() means nothing was thrown.
            new TaskDispatcher(runner, 8).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("fails", expected.getMessage());
        }
        // Waiting up to five seconds lets work handed to the executor finish; if awaitTermination
        // returns false, the test fails.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // All three names in order show that last still ran after fails threw.
        assertEquals(List.of(names), ran);
        assertTrue(payuLog().stream().anyMatch(line -> line.startsWith("Q1 failed a run in ")));
        d.i.setLevel(null);
    }
}
