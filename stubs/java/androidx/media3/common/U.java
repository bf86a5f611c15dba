// Stand-in for media3's obfuscated timeline: periods by uid, each with its position in its window
// (microseconds). p() tells whether it is empty; g(uid, period) fills period for a uid.
package androidx.media3.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class U {
    private final Map<Object, Long> periods = new LinkedHashMap<>();

    public U(Object... uidsAndPositions) {
        for (int index = 0; index + 1 < uidsAndPositions.length; index += 2) {
            periods.put(uidsAndPositions[index], (Long) uidsAndPositions[index + 1]);
        }
    }

    /** Adds the periods of another timeline to this one. */
    protected final void addPeriods(U timeline) {
        periods.putAll(timeline.periods);
    }

    public boolean p() {
        return periods.isEmpty();
    }

    public S g(Object uid, S period) {
        Long position = periods.get(uid);
        if (position == null) {
            throw new IllegalArgumentException("No period " + uid);
        }
        period.e_2 = position;
        return period;
    }
}
