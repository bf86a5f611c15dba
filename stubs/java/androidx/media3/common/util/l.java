// Stand-in for media3's obfuscated system clock: d() is the elapsed real time in milliseconds.
package androidx.media3.common.util;

import android.os.SystemClock;

public class l {
    public long d() {
        return SystemClock.elapsedRealtime();
    }
}
