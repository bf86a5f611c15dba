// Stand-in for media3's obfuscated seek map: l() its duration in microseconds, e() whether it can
// seek.
package androidx.media3.extractor;

public interface B {
    long l();

    boolean e();
}
