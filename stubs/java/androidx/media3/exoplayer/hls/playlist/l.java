// Stand-in for media3's obfuscated multivariant playlist: n is the empty one.
package androidx.media3.exoplayer.hls.playlist;

public class l {
    public static final l n = new l();
}
