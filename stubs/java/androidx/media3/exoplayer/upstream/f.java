// Stand-in for media3's obfuscated clock-reading listener: a(elapsedRealtimeMs) receives a reading.
package androidx.media3.exoplayer.upstream;

public interface f {
    void a(long elapsedRealtimeMs);
}
