// Stand-in for media3's obfuscated Ogg seeker.
package androidx.media3.extractor.ogg;

public interface f {
    long a(androidx.media3.extractor.q input);

    androidx.media3.extractor.B i();

    void l(long targetGranule);
}
