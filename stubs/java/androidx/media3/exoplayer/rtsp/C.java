// Stand-in for media3's obfuscated RTSP session timing: start time a in milliseconds, parsed from
// an npt Range header by a(header); c is the timing of a session that starts at 0.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.I;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class C {
    public static final C c = new C(0L);
    private static final Pattern RANGE = Pattern.compile("npt=([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long a;

    C(long startTimeMs) {
        this.a = startTimeMs;
    }

    public static C a(String header) throws I {
        Matcher matcher = RANGE.matcher(header);
        if (!matcher.matches()) {
            throw I.b(header, null);
        }
        String start = matcher.group(1);
        return new C(start.equals("now") ? 0L : (long) (Float.parseFloat(start) * 1000));
    }
}
