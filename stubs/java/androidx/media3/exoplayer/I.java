// Stand-in for media3's obfuscated player: its playback info e0_2, the operations not yet
// acknowledged E_2, the pending discontinuity (G set, reason F), the masked window index f0_2 and
// position g0, its media source snapshots o_2, a scratch period n, its analytics collector r_2,
// video size c0, listeners l, video format M and media metadata L. O(...) applies new playback
// info.
package androidx.media3.exoplayer;

import androidx.media3.common.S;
import androidx.media3.common.e0;
import androidx.media3.common.p;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

public class I {
    public int E_2;
    public int F;
    public boolean G;
    public f0 e0_2;
    public int f0_2;
    public long g0;
    public final List<Object> o_2 = new ArrayList<>();
    public final S n = new S();
    public AnalyticsCollector r_2 = new AnalyticsCollector();
    public e0 c0;
    public ListenerSet l = new ListenerSet();
    public p M;
    public androidx.media3.common.E L;

    public void O(f0 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs,
            int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        e0_2 = playbackInfo;
    }
}
