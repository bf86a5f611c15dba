// Stand-in for media3's obfuscated RTP load info: its loadable b.
package androidx.media3.exoplayer.rtsp;

public class q {
    public final f b;

    public q(f loadable) {
        this.b = loadable;
    }
}
