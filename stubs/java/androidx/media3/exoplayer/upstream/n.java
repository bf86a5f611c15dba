// Stand-in for media3's obfuscated unexpected-loader exception.
package androidx.media3.exoplayer.upstream;

public class n extends java.io.IOException {
}
