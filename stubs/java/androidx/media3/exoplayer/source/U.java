// Stand-in for media3's obfuscated progressive media period: seek map z (r the icy headers, when
// any), duration A, whether the length is unknown B and the data type C, whether it is prepared
// v, and the source listener g, which x(duration, seekable, live) tells of a new timeline once
// prepared; z() prepares it.
package androidx.media3.exoplayer.source;

public class U {
    public androidx.media3.extractor.B z;
    public Object r;
    public long A;
    public boolean G;
    public boolean B;
    public int C;
    public boolean v;
    public Listener g;

    public void z() {
        v = true;
    }

    public interface Listener {
        void x(long durationUs, boolean isSeekable, boolean isLive);
    }
}
