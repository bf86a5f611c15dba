// Stand-in for media3's obfuscated log helper: logs the message of an exception after a prefix,
// on Android's log (o) or on a given logger (j); g(key, value) is a map of one entry; n runs a
// function with its callback wrapper.
package androidx.media3.exoplayer.mediacodec;

import android.util.Log;

public final class w {
    public static void o(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }

    public static void j(Throwable e, StringBuilder prefix, com.cashfree.pg.base.logger.a logger, String tag) {
        prefix.append(e.getMessage());
        logger.b(tag, prefix.toString());
    }

    public static void l(Throwable e, StringBuilder prefix, String tag) {
        o(e, prefix, tag);
    }

    public static java.util.HashMap g(String key, String value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    public static Object n(kotlin.f callback, kotlin.jvm.functions.l function) {
        return function.invoke(callback);
    }
}
