// Stand-in for media3's obfuscated loader release callback: c() is told that the loader released.
package androidx.media3.exoplayer.upstream;

public interface m {
    void c();
}
