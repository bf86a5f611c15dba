// Stand-in for media3's analytics collector (a type the obfuscated code does not name): d tracks
// the media period being read (d.f); I(period) and K() give the event time of a period and of the
// one being read; L(time, flag, event) sends an event to the analytics listeners.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.g;
import androidx.media3.exoplayer.source.F;

public class AnalyticsCollector {
    public final PeriodTracker d = new PeriodTracker();
    public final ListenerSet listeners = new ListenerSet();

    public a I(F periodId) {
        return new a(periodId);
    }

    public a K() {
        return I((F) d.f);
    }

    public void L(a eventTime, int eventFlag, g event) {
        listeners.e(eventFlag, event);
    }

    public static final class PeriodTracker {
        public Object f;
    }
}
