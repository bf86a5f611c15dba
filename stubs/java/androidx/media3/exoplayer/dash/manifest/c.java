// Stand-in for media3's obfuscated DASH manifest: periods m, dynamic d, publish time h, location
// k, UTC timing i; b(index) is a period.
package androidx.media3.exoplayer.dash.manifest;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<Period> m = new ArrayList<>();
    public boolean d;
    public long h;
    public Uri k;
    public Timing i;

    public Period b(int index) {
        return m.get(index);
    }

    public static class Period {
        public final long b;

        public Period(long startMs) {
            this.b = startMs;
        }
    }

    public static class Timing {
        public final String b;
        public final String c;

        public Timing(String scheme, String value) {
            this.b = scheme;
            this.c = value;
        }
    }
}
