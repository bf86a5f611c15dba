// Stand-in for media3's obfuscated loader callback interface.
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

/**
 * g answers a load error with an action; w also takes a released flag.
 */
public interface j {
    i g(l loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void u(l loadable, long elapsedRealtimeMs, long loadDurationMs);

    void w(l loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
