// Stand-in for media3's stream info as a time-to-position seeker reads it: the sample rate e and
// the total sample count j.
package androidx.media3.extractor;

public class u {
    public final long e;
    public final long j;

    public u(long sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
