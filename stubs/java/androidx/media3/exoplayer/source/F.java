// Stand-in for media3's media period id: the period uid a, and the ad group index, which b()
// tells is set (the period plays an ad).
package androidx.media3.exoplayer.source;

import java.util.Objects;

public class F {
    public final Object a;
    private final int adGroupIndex;

    /** The id of a period of its own, not an ad. */
    public F() {
        this(new Object(), -1);
    }

    public F(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof F && Objects.equals(a, ((F) other).a) && adGroupIndex == ((F) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, adGroupIndex);
    }
}
