package com.payu.upisdk.util;

import android.util.Log;

import java.util.Locale;

/** The UPI SDK's log lines, under the tag "PAYU". */
public final class UpiLogUtils {
    private UpiLogUtils() {
    }

    public static void log(String message) {
        Log.d("PAYU", message);
    }

    /** One line about a task of a queue, for example "Q1 starting: T1". */
    public static void logTask(okhttp3.internal.concurrent.a task, okhttp3.internal.concurrent.c queue, String message) {
        log(queue + " " + message + ": " + task);
    }

    /** A duration in nanoseconds, in the largest unit that keeps it at 1 or more: "3 ms". */
    public static String formatDuration(long nanos) {
        if (nanos >= 1_000_000_000L) {
            return String.format(Locale.US, "%d s", nanos / 1_000_000_000L);
        }
        if (nanos >= 1_000_000L) {
            return String.format(Locale.US, "%d ms", nanos / 1_000_000L);
        }
        if (nanos >= 1_000L) {
            return String.format(Locale.US, "%d µs", nanos / 1_000L);
        }
        return String.format(Locale.US, "%d ns", nanos);
    }
}
