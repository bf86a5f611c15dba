// Stand-in for media3's obfuscated log helper: logs the message of an exception after a prefix.
package androidx.media3.exoplayer.mediacodec;

import android.util.Log;

public final class w {
    public static void o(Throwable e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString());
    }
}
