// Stand-in for media3's obfuscated assertions and log: e(condition) checks an argument, i(condition)
// a state; y(tag, message) logs a warning and n(tag, message, error) an error.
package androidx.media3.common.util;

public final class a {
    public static void e(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void i(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void y(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void n(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
