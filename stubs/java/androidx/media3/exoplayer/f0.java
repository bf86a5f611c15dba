// Stand-in for media3's obfuscated playback info: timeline a, playing period b, requested content
// position d and position s (microseconds).
package androidx.media3.exoplayer;

import androidx.media3.common.U;
import androidx.media3.exoplayer.source.F;

public final class f0 {
    public final U a;
    public final F b;
    public final long d;
    public final long s;

    public f0(U timeline, F periodId, long requestedContentPositionUs, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedContentPositionUs;
        this.s = positionUs;
    }
}
