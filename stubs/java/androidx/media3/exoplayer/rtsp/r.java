// Stand-in for media3's obfuscated RTSP loader wrapper: its load info a, whether it is canceled
// d, and a() that resumes it.
package androidx.media3.exoplayer.rtsp;

public class r {
    public final q a;
    public boolean d;
    public int resumed;

    public r(q loadInfo) {
        this.a = loadInfo;
    }

    public void a() {
        resumed++;
    }
}
