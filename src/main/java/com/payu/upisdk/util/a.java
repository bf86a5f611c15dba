package com.payu.upisdk.util;

import android.util.Log;

/**
 * The UPI SDK's log.
 */
public final class a {
    private a() {
    }

    public static void g(String message) {
        Log.d("PAYU", message);
    }
}
