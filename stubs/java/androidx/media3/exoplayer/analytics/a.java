// Stand-in for media3's obfuscated analytics event time: the media period b it is about.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.source.F;

public final class a {
    public final F b;

    public a(F periodId) {
        this.b = periodId;
    }
}
