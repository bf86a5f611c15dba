// Stand-in for the obfuscated API-level helpers that the OTP-assist code calls: the status-check
// notification channel and the success vibration.
package com.dexterous.flutterlocalnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

public final class b {
    public static NotificationChannel w() {
        return new NotificationChannel("CheckTxnStatusChannel", "Payment status", NotificationManager.IMPORTANCE_LOW);
    }

    public static void z(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void C(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static VibrationEffect f() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
