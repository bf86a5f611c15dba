// Stand-in for media3's obfuscated RTSP runnable: kind 1 marks the period's timeline request as
// failed.
package androidx.media3.exoplayer.rtsp;

public class p implements Runnable {
    private final s a;
    private final int b;

    public p(s period, int kind) {
        this.a = period;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 1) {
            a.timelineRequestFailed = true;
        }
    }
}
