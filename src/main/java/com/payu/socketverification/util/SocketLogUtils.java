package com.payu.socketverification.util;

import android.util.Log;

/** The socket verification's log lines, under the tag "PAYU". */
public final class SocketLogUtils {
    private SocketLogUtils() {
    }

    public static void log(String message) {
        Log.d("PAYU", message);
    }
}
