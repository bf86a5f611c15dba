// Stand-in for media3's seeker interface: b(timeUs) gives the position of a time.
package androidx.media3.extractor;

public interface g {
    long b(long timeUs);
}
