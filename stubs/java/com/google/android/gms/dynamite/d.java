// Stand-in for Play services' obfuscated dynamite module lookups. Play services itself is not
// rebuilt: this answers as a device without it (no local module, no remote loader).
package com.google.android.gms.dynamite;

import android.content.Context;

public final class d {
    public static Boolean c;
    public static String d;
    public static boolean e;
    public static final ThreadLocal<h> h = new ThreadLocal<>();
    public static final ThreadLocal<Long> i = new ThreadLocal<>();

    public static int a(Context context, String moduleId) {
        return 0;
    }

    public static int c(Context context, boolean preferHighest, boolean requireV2) throws b {
        throw new b("Google Play services is not available");
    }

    public static void d(ClassLoader loader) throws b {
        throw new b("Google Play services is not available");
    }

    public static boolean e(Context context) {
        return false;
    }

    public static e f(Context context) {
        return null;
    }
}
