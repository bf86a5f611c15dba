package com.payu.custombrowser.util;

import android.util.Log;

public final class e {
    private e() {
    }

    /** True for a null or empty text. */
    public static boolean p(String text) {
        return text == null || text.isEmpty();
    }

    /** Logs a debug message. */
    public static void g(String message) {
        Log.d("PAYU", message);
    }
}
