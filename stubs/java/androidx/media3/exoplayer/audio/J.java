// Stand-in for media3's obfuscated RTSP session header: session id c and timeout b in milliseconds.
package androidx.media3.exoplayer.audio;

public final class J {
    public final Object c;
    public final long b;

    public J(String sessionId, long timeoutMs) {
        this.c = sessionId;
        this.b = timeoutMs;
    }
}
