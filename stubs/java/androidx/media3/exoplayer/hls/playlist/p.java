// Stand-in for media3's obfuscated HLS playlist parser factory. The code does not say which of the
// class's interfaces declares its no-op h(message) and k(); they are declared here, where no other
// class implements them.
package androidx.media3.exoplayer.hls.playlist;

public interface p {
    androidx.media3.exoplayer.upstream.q f(l multivariantPlaylist, i previousMediaPlaylist);

    androidx.media3.exoplayer.upstream.q j();

    void h(String message);

    void k();
}
