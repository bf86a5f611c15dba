/*
 * BrowserTimerTask is built either with a SnoozeLoaderView and 0 or with an AnalyticsDataManager
 * and 1. With the view, each run advances the view by one step and repaints its three dots, and
 * the task cancels itself once the view stops animating. With the manager, each run uploads the
 * saved and pending events. The store helper writes saved events to a file and pending events to
 * shared preferences. The tests then check the uploaded batch, what remains after unparsable or
 * empty input, and the timer.
 */
package com.payu.custombrowser.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.payu.payuanalytics.analytics.manager.AnalyticsDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.SdkApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class BrowserTimerTaskTest {
    @Test
    public void snoozeLoaderLightsOneMoreDotEachTickAndStopsWhenNotAnimating() {
        SnoozeLoaderView view = new SnoozeLoaderView(Robolectric.buildActivity(Activity.class).setup().get());
        view.isAnimating = true;
        BrowserTimerTask task = new BrowserTimerTask(view, 0);
        // These are the expected lit dots after each tick: animationStep runs 1, 2, 3, 4, 0, so
        // the fourth and fifth ticks light none and the cycle restarts.
        int[] lit = {1, 2, 3, 0, 0};
        for (int step = 1; step <= 5; step++) {
            task.run();
            // animationStep wraps modulo 5, so the fifth tick brings it back to 0.
            assertEquals(step % 5, view.animationStep);
            assertSame(lit[step - 1] >= 1 ? view.activePaint : view.inactivePaint, view.firstDotPaint);
            assertSame(lit[step - 1] >= 2 ? view.activePaint : view.inactivePaint, view.secondDotPaint);
            assertSame(lit[step - 1] >= 3 ? view.activePaint : view.inactivePaint, view.thirdDotPaint);
        }
        Timer timer = new Timer();
        // The task is scheduled first so that cancel has something to act on, and the one-minute
        // delay keeps the timer from running it.
        timer.schedule(task, 60_000);
        view.isAnimating = false;
        task.run();
        // cancel returns false because the run made with isAnimating false has already cancelled
        // the task.
        assertFalse(task.cancel());
        timer.cancel();
    }

    private static AnalyticsDataManager store(Context context, String saved, String pending) throws Exception {
        AnalyticsDataManager manager = new AnalyticsDataManager(context, "payu_events", "pending");
        // The file name matches the one given to the manager, so getSavedEvents reads back what is
        // written here.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "payu_events"))) {
            out.write(saved.getBytes(StandardCharsets.UTF_8));
        }
        // commit writes synchronously, so the pending text is stored before the task runs.
        context.getSharedPreferences("payu_events", Context.MODE_PRIVATE).edit().putString("pending", pending).commit();
        // Each manager gets a fresh Timer, and the empty case later checks that this timer was
        // cancelled.
        manager.timer = new Timer();
        return manager;
    }

    @Test
    public void analyticsTimerUploadsSavedAndPendingEventsTogether() throws Exception {
        SdkApiStandIn.start();
        Context context = Robolectric.buildActivity(Activity.class).get().getApplicationContext();
        AnalyticsDataManager manager = store(context, "[{\"e\":1}]", "[{\"e\":2}]");
        new BrowserTimerTask(manager, 1).run();
        JSONArray sent = SdkApiStandIn.batches.get(SdkApiStandIn.batches.size() - 1);
        // Saved events come first and pending ones second, merged into a single array.
        assertEquals("[{\"e\":1},{\"e\":2}]", sent.toString());
        assertFalse(manager.isSending);
        // After a successful upload the saved file is emptied and the flag shows nothing is still
        // being sent.
        assertEquals("", AnalyticsDataManager.getSavedEvents(context, "payu_events"));

        AnalyticsDataManager broken = store(context, "not json", "");
        new BrowserTimerTask(broken, 1).run();
        assertFalse(broken.isSending);
        // Unparsable saved text is left untouched and the manager is not left marked as sending.
        assertEquals("not json", AnalyticsDataManager.getSavedEvents(context, "payu_events"));

        AnalyticsDataManager empty = store(context, "", "[]");
        new BrowserTimerTask(empty, 1).run();
        assertFalse(empty.isSending);
        // With nothing saved and an empty pending array, the manager still reports pending events.
        assertTrue(empty.hasPendingEvents);
        // Timer.schedule throws IllegalStateException once the timer is cancelled, which shows
        // this run cancelled the manager's timer.
        assertThrows(IllegalStateException.class, () -> empty.timer.schedule(new BrowserTimerTask(empty, 1), 1));
    }
}
