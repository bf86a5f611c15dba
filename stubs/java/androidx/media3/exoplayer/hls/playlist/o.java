// Stand-in for media3's obfuscated HLS playlist parser: the multivariant playlist and the previous
// media playlist that it parses against.
package androidx.media3.exoplayer.hls.playlist;

public class o implements androidx.media3.exoplayer.upstream.q {
    public final l a;
    public final i b;

    public o(l multivariantPlaylist, i previousMediaPlaylist) {
        this.a = multivariantPlaylist;
        this.b = previousMediaPlaylist;
    }
}
