// Stand-in for media3's obfuscated RTSP media period: the load and seek state that its loader
// callbacks update.
package androidx.media3.exoplayer.rtsp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class s {
    public boolean v_2;
    public boolean timelineRequestFailed;
    public boolean q;
    public boolean s;
    public int u_2;
    public long n = -9223372036854775807L;
    public long m = -9223372036854775807L;
    public long o = -9223372036854775807L;
    public androidx.media3.exoplayer.dash.a l;
    public IOException k;
    public final List<Object> f = new ArrayList<>();
    public final List<Object> e = new ArrayList<>();
    public final Source g = new Source();
    public final Session d = new Session();
    public final Handler b = new Handler(Looper.getMainLooper());
    public long bufferedPositionUs;
    public int retriedWithTcp;

    public boolean g() {
        return n != -9223372036854775807L;
    }

    public void k(long positionUs) {
        n = positionUs;
        m = positionUs;
    }

    public long t() {
        return bufferedPositionUs;
    }

    public static void d(s period) {
        period.retriedWithTcp++;
    }

    /** The media source: its track b. */
    public static class Source {
        public Object b;
    }

    /** The session: its state o. */
    public static class Session {
        public int o;
    }
}
