// Stand-in for media3's cues with their timing: the cues a, start time b (us) and duration c (us).
package androidx.media3.extractor.text;

import com.google.common.collect.N;

public class a {
    public final N a;
    public final long b;
    public final long c;

    public a(N cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
