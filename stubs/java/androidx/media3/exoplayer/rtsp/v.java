// Stand-in for media3's obfuscated RTSP track: m whether it is selected, v() that releases it.
package androidx.media3.exoplayer.rtsp;

public class v {
    public boolean m = true;
    public boolean released;

    public void v() {
        released = true;
    }
}
