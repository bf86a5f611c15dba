// Stand-in for media3's obfuscated RTSP exception for a server that refuses UDP transport.
package androidx.media3.exoplayer.rtsp;

public class u extends androidx.media3.exoplayer.dash.a {
    public u(String message) {
        super(message);
    }
}
