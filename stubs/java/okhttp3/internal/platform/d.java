// Stand-in for an obfuscated logging helper (datatransport's Logging): tags are prefixed with
// "TRuntime.".
package okhttp3.internal.platform;

import android.util.Log;

public class d {
    public static String y(String tag) {
        return "TRuntime." + tag;
    }

    public static void m(String tag, String message, Exception exception) {
        Log.e(y(tag), message, exception);
    }

    public static void k(String tag, String format, Object argument) {
        Log.d(y(tag), String.format(format, argument));
    }
}
