// Stand-in for media3's obfuscated media playlist type.
package androidx.media3.exoplayer.hls.playlist;

public class i {
}
