// Stand-in for media3's obfuscated load event info.
package androidx.media3.exoplayer.source;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds either a load duration a or a data spec c, not both.
 */
public class x {
    public static final AtomicLong b = new AtomicLong();
    public final long a;
    public final Object c;

    public x(long loadDurationMs) {
        this.a = loadDurationMs;
        this.c = null;
    }

    public x(androidx.media3.exoplayer.upstream.r.Spec spec) {
        this.a = 0;
        this.c = spec;
    }
}
