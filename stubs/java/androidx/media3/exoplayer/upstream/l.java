// Stand-in for media3's obfuscated loadable type.
package androidx.media3.exoplayer.upstream;

public interface l {
}
