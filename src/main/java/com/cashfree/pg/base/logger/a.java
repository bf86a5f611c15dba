package com.cashfree.pg.base.logger;

import android.util.Log;

/** The SDK's logger: c() gives it, b(tag, message) logs an error message. */
public final class a {
    private static final a INSTANCE = new a();

    public static a c() {
        return INSTANCE;
    }

    public void b(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
