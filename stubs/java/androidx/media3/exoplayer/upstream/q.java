// Stand-in for media3's obfuscated loadable parser type.
package androidx.media3.exoplayer.upstream;

public interface q {
}
