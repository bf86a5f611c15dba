// Stand-in for media3's obfuscated assertions: e(condition) checks an argument, i(condition) a state.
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
}
