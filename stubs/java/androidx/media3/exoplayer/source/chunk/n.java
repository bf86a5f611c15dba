// Stand-in for media3's obfuscated chunk iterator: next() moves to the next chunk, e() and h()
// give its start and end times, d() resets it.
package androidx.media3.exoplayer.source.chunk;

public interface n {
    long e();

    long h();

    boolean next();

    void d();
}
