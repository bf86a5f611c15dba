// Stand-in for media3's obfuscated util: a_3 is the device's SDK level, K(ms) turns milliseconds
// into microseconds and keeps the unset time (-9223372036854775807) as it is.
package androidx.media3.common.util;

import android.os.Build;

public final class u {
    public static final int a_3 = Build.VERSION.SDK_INT;

    public static long K(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000L;
    }
}
