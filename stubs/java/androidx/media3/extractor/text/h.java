// Stand-in for media3's subtitle sample sink: c keeps every sample, j is the time from which
// samples go out (-9223372036854775807 when unset), a(sample) sends one out (kept in out).
package androidx.media3.extractor.text;

import java.util.ArrayList;

public class h {
    public final ArrayList<g> c = new ArrayList<>();
    public final ArrayList<g> out = new ArrayList<>();
    public long j = -9223372036854775807L;

    public void a(g sample) {
        out.add(sample);
    }
}
