/*
 * A TimerTask whose run performs one of four jobs chosen by taskType, on target as the object that
 * job uses. Type 0 steps a three-dot loader animation, 1 sends stored analytics events, 2 passes
 * the task itself to ThreadRunner, and any other value posts work to an activity's UI thread.
 * target must have the type its taskType expects, or the cast throws ClassCastException; case 2
 * never casts it. run executes on the timer's thread, so redraws and activity work go through
 * runOnUiThread.
 */
package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.payu.checkoutpro.parser.ParserUtils;
import com.payu.payuanalytics.analytics.manager.AnalyticsDataManager;
import com.payu.socketverification.socketclient.client.TaskDispatcher;
import com.payu.socketverification.socketclient.thread.ThreadRunner;
import com.payu.ui.EventUploadTask;
import com.payu.upisdk.upiintent.UpiIntentHandler;

import java.util.TimerTask;

import org.json.JSONArray;

public final class BrowserTimerTask extends TimerTask {

    public final Object target;

    public final int taskType;

    public BrowserTimerTask(Object target, int taskType){
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0:
                SnoozeLoaderView snoozeLoaderView = (SnoozeLoaderView) this.target;

                // Steps cycle 0, 1, 2, 3, 4 and wrap back to 0, and the step advances even on the
                // tick that finds the animation stopped.
                snoozeLoaderView.animationStep = snoozeLoaderView.animationStep == 4 ? 0 : snoozeLoaderView.animationStep + 1;

                if (snoozeLoaderView.isAnimating) {
                    Activity activity = snoozeLoaderView.activity;
                    // Worked cycle: step 0 makes all dots inactive, 1 lights the first dot, 2 the
                    // first and second, 3 all three, and 4 falls to default and clears them all
                    // again.
                    switch (snoozeLoaderView.animationStep) {
                        case 0:
                            Paint paint = snoozeLoaderView.inactivePaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint = snoozeLoaderView.firstDotPaint = paint;
                            break;
                        case 1:
                            snoozeLoaderView.firstDotPaint = snoozeLoaderView.activePaint;
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint = snoozeLoaderView.inactivePaint;
                            break;
                        case 2:
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.firstDotPaint = snoozeLoaderView.secondDotPaint = snoozeLoaderView.activePaint;
                            // The chained assignment above made all three active, and this resets
                            // the third so that step 2 lights exactly two dots.
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.inactivePaint;
                            break;
                        case 3:
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint = snoozeLoaderView.firstDotPaint = snoozeLoaderView.activePaint;
                            break;
                        default:
                            snoozeLoaderView.thirdDotPaint = snoozeLoaderView.secondDotPaint = snoozeLoaderView.firstDotPaint = snoozeLoaderView.inactivePaint;
                            break;
                    }
                    // The paints are updated either way; only the redraw is skipped when there is
                    // no live activity, because invalidate must run on the UI thread.
                    if (null != activity && !activity.isFinishing()) {
                        activity.runOnUiThread(()-> snoozeLoaderView.invalidate());
                    }

                } else {
                    // Cancelling from inside run stops this task's future executions once the view
                    // stops animating.
                    this.cancel();
                }
                break;
            case 1:
                AnalyticsDataManager analyticsDataManager = (AnalyticsDataManager) this.target;
                Log.d(AnalyticsDataManager.class.getSimpleName(), "send events");
                // Wait until no other send is running, then take the flag
                while (analyticsDataManager.isSending){

                }
                // Spinning before the lock keeps waiting threads from holding the monitor, and the
                // second check under the monitor makes the test-and-set of isSending atomic among
                // callers that synchronize on the same manager.
                synchronized (analyticsDataManager){
                    while (analyticsDataManager.isSending){

                    }
                    analyticsDataManager.isSending = true;
                }
                // Each branch below that starts no upload resets isSending to false: no context,
                // no connectivity service, no active or connecting network, or no events to send.
                Object systemService = null;
                if (analyticsDataManager.context != null) {
                    systemService = analyticsDataManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
                ConnectivityManager cm;
                NetworkInfo netInfo;
                cm = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                if (cm != null) {
                    netInfo = cm.getActiveNetworkInfo();
                    if(netInfo != null && netInfo.isConnectedOrConnecting()){
                        if(analyticsDataManager.context != null){
                            String savedEvents = null;
                            try {
                                // If getSavedEvents throws, savedEvents stays null, the finally
                                // block still runs and sends any pending events, and the original
                                // exception then leaves run.
                                savedEvents = AnalyticsDataManager.getSavedEvents(analyticsDataManager.context, analyticsDataManager.fileName);
                            } finally {
                                try {
                                    JSONArray analyticsEvents;
                                    // Null or empty saved text yields an empty array rather than a
                                    // JSON parse error.
                                    if(savedEvents != null && !savedEvents.equalsIgnoreCase("")) {
                                        analyticsEvents = new JSONArray(savedEvents);
                                    }else{
                                        analyticsEvents = new JSONArray();
                                    }
                                    String pendingEvents = ParserUtils.readString(analyticsDataManager.context, analyticsDataManager.fileName, analyticsDataManager.key);
                                    // A length above 1 counts as pending: a single character is
                                    // skipped, while "[]" (length 2) passes and merges an empty
                                    // array.
                                    if((pendingEvents != null ? pendingEvents.length() : 0) > 1){
                                        analyticsDataManager.hasPendingEvents = true;
                                        String pendingEventsToMerge = ParserUtils.readString(analyticsDataManager.context, analyticsDataManager.fileName, analyticsDataManager.key);
                                        analyticsEvents = analyticsDataManager.mergeEvents(analyticsEvents, new JSONArray(pendingEventsToMerge == null ? "" : pendingEventsToMerge));
                                    }

                                    // Only a non-empty merged array is uploaded, and this path
                                    // leaves isSending true.
                                    if (analyticsEvents.length() > 0) {
                                        Log.d(AnalyticsDataManager.class.getSimpleName(), "uploading - " + analyticsEvents);
                                        EventUploadTask portalDataUploader = new EventUploadTask(analyticsDataManager.uploadCallback, analyticsEvents.toString(), analyticsDataManager.uploadCallback, 20);
                                        portalDataUploader.upload();
                                    } else {
                                        Log.d(AnalyticsDataManager.class.getSimpleName(), "cancel timer");
                                        // With nothing to send, the manager's timer is cancelled
                                        // before the flag is released.
                                        if (analyticsDataManager.timer != null) {
                                            analyticsDataManager.timer.cancel();
                                        }
                                        analyticsDataManager.isSending = false;
                                    }
                                } catch (Exception ex) {
                                    // Any failure while parsing, merging or uploading is logged
                                    // and handed to onSendFailed.
                                    Log.d(AnalyticsDataManager.class.getSimpleName(),  "sendEventsToAnalyticsPortal:Exception" + ex.getLocalizedMessage());
                                    analyticsDataManager.onSendFailed();
                                }
                            }
                        }else{
                            analyticsDataManager.isSending = false;
                        }
                    }else{
                        analyticsDataManager.isSending = false;
                    }
                }else{
                    analyticsDataManager.isSending = false;
                }

                break;

            case 2:
                // The task passes itself, not target, to the dispatcher that goes to
                // ThreadRunner.exec.
                ThreadRunner.exec(new TaskDispatcher(this, 0));
                break;
            default:
                UpiIntentHandler handler = (UpiIntentHandler) this.target;
                Activity activity = handler.activity;
                // isDestroyed is checked as well as isFinishing, so nothing is posted to an
                // activity that has already been torn down.
                if(null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Execute on the main thread
                    activity.runOnUiThread(
                            new TaskDispatcher(this, 5)
                    );
                }
                break;
        }
    }
}
