// Stand-in for media3's codec scorer interface: c(codecInfo) scores a codec.
package androidx.media3.exoplayer.mediacodec;

public interface A {
    int c(Object codecInfo);
}
