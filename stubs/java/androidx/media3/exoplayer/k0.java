// Stand-in for media3's obfuscated playlist timeline: the timelines i of its media sources, with
// all of their periods.
package androidx.media3.exoplayer;

import androidx.media3.common.U;

public final class k0 extends U {
    public final U[] i;

    public k0(U... timelines) {
        this.i = timelines;
        for (U timeline : timelines) {
            addPeriods(timeline);
        }
    }
}
