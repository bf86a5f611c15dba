// Stand-in for media3's encoded cue sample: the encoded cues a and its time b (us).
package androidx.media3.extractor.text;

public class g {
    public final byte[] a;
    public final long b;

    public g(byte[] data, long timeUs) {
        this.a = data;
        this.b = timeUs;
    }
}
