// Stand-in for Play services' precondition checks: e(text, message) refuses an empty text.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class u {
    public static String e(String text, Object message) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }
}
