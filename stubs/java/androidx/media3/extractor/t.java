// Stand-in for media3's obfuscated unseekable seek map of a given duration.
package androidx.media3.extractor;

public final class t implements B {
    private final long durationUs;

    public t(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long l() {
        return durationUs;
    }

    @Override
    public boolean e() {
        return false;
    }
}
