// Stand-in for media3's obfuscated HLS media source: b_2 is its playlist tracker, whose d holds a
// playlist bundle for each playlist URL.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class l {
    public final Tracker b_2 = new Tracker();

    public static final class Tracker {
        public final Map<Uri, Object> d = new HashMap<>();
    }
}
