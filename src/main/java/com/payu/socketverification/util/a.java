package com.payu.socketverification.util;

import android.util.Log;

/** The socket verification's debug log, under the tag "PAYU". */
public final class a {
    private a() {
    }

    public static void b(String message) {
        Log.d("PAYU", message);
    }
}
