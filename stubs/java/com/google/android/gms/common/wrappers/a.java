// Stands in for com.google.android.gms.common.wrappers.a (obfuscated): b is the SDK's debug log,
// handed on to android.util.Log.
package com.google.android.gms.common.wrappers;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void b(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
