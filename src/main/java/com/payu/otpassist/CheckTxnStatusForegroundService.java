/*
 * Runs the transaction-status polling as a foreground service. A START action posts an ongoing
 * low-priority notification and schedules TxnStatusPollTask every ten seconds on a Timer kept in
 * TxnStatusController.timer. A STOP action cancels that timer and removes the service. The shared
 * static timer lets the controller's abort and this service's stop end the same polling run.
 * Callers pass one of the two action strings through send.
 */
package com.payu.otpassist;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.payu.otpassist.apis.TxnStatusController;
import com.payu.otpassist.apis.TxnStatusPollTask;

import java.util.Timer;

public final class CheckTxnStatusForegroundService extends Service {
    /** Starts (START_API_CALL) or stops (STOP_SERVICE) the status polling. */
    public static void send(Context context, String action) {
        // Sends only an action and no extras, so each request reaches onStartCommand as a bare
        // action string.
        context.startService(new Intent(context, CheckTxnStatusForegroundService.class).setAction(action));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Channels exist only from API 26; on older releases NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CheckTxnStatusChannel", "Payment status", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields no action, so the call just returns START_NOT_STICKY without
        // touching the timer.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            if (action.equals("com.payu.otpassist.STOP_SERVICE")) {
                if (TxnStatusController.timer != null) {
                    // Cancelling stops future poll ticks. The field still holds the cancelled
                    // timer, and cancelling it again later has no further effect.
                    TxnStatusController.timer.cancel();
                }
                // Passing true also removes the notification posted by the START branch.
                stopForeground(true);
                stopSelf();
            } else if (action.equals("com.payu.otpassist.START_API_CALL")) {
                // Immutable is required for PendingIntents on newer API levels, and an existing
                // intent is reused with fresh extras.
                PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, PayUOtpAssistActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = new NotificationCompat.Builder(this, "CheckTxnStatusChannel")
                        .setContentTitle(getString(R.string.payu_processing_your_payment))
                        .setContentText(getString(R.string.payu_please_wait))
                        .setSmallIcon(R.drawable.payu_otp_pay_u_logo)
                        .setContentIntent(activity)
                        .setOngoing(false)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .build();
                // Id 1 is used on every START, so a repeated start updates the same notification
                // instead of adding another.
                startForeground(1, notification);
                try {
                    Timer timer = new Timer();
                    // Stored on the controller so abort() can cancel this exact timer; a second
                    // START cancels the older timer first.
                    if (TxnStatusController.timer != null) {
                        TxnStatusController.timer.cancel();
                    }
                    TxnStatusController.timer = timer;
                    // Poll the transaction status every 10 seconds
                    timer.scheduleAtFixedRate(new TxnStatusPollTask(), 10000L, 10000L);
                } catch (Exception e) {
                    // Any exception while replacing or scheduling the timer is only logged. The
                    // service stays in the foreground with no polling running.
                    Log.e("chekTxnApi", " chekTxnApi Error calling API: " + e.getMessage());
                }
            }
        }
        // The system does not recreate the service after a kill, so polling is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Started-only service: binding returns no binder.
        return null;
    }
}
