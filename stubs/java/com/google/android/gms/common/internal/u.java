// Stand-in for Play services' precondition checks: e(text, message) refuses an empty text, h
// refuses null.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class u {
    public static String e(String text, Object message) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }

    public static Object h(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
