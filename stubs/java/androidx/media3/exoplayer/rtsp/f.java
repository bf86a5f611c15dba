// Stand-in for media3's obfuscated RTP data loadable: its track b, reader h and the timestamps k
// and l.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public class f implements androidx.media3.exoplayer.upstream.l {
    public final Track b;
    public final Reader h = new Reader();
    public long k;
    public long l;

    public f(Uri uri) {
        this.b = new Track(uri);
    }

    /** Loading the RTP data is the player's. */
    @Override
    public void e() {
    }

    /** The track: its Uri. */
    public static class Track {
        public final Uri b_2;

        public Track(Uri uri) {
            this.b_2 = uri;
        }
    }

    /** The reader: whether it started h, its first timestamp i_2 and sequence j. */
    public static class Reader {
        public boolean h;
        public long i_2 = -9223372036854775807L;
        public int j = -1;
    }
}
