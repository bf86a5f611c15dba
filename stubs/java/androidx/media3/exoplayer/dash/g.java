// Stand-in for media3's obfuscated DASH media source: the manifest and clock state that its
// loader callbacks update, and the steps they start (A process the manifest, x sync by NTP, z
// fail, y cancel), each recorded in steps.
package androidx.media3.exoplayer.dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class g {
    public long L = -9223372036854775807L;
    public androidx.media3.exoplayer.dash.manifest.c H;
    public long N = -9223372036854775807L;
    public int M;
    public int O;
    public boolean I = true;
    public long J;
    public long K;
    public Uri F;
    public Object C_2;
    public final Object t = new Object();
    public final Object z = new Object();
    public final Handler D = new Handler(Looper.getMainLooper());
    public final Events q = new Events();
    public final Policy m = new Policy();
    public final Loader A = new Loader();
    public final List<String> steps = new ArrayList<>();
    public final Runnable v = () -> steps.add("refresh");

    public void A(boolean scheduleRefresh) {
        steps.add("process " + scheduleRefresh);
    }

    public void x() {
        steps.add("ntp");
    }

    public void z(IOException error) {
        steps.add("error " + error.getMessage());
    }

    public void y(androidx.media3.exoplayer.upstream.r loadable, long durationMs) {
        steps.add("canceled " + durationMs);
    }

    /** The event dispatcher: each event is recorded. */
    public class Events {
        public void i(androidx.media3.exoplayer.source.x info, int dataType, IOException error, boolean wasCanceled) {
            steps.add("loadError " + dataType + " " + wasCanceled);
        }

        public void e(androidx.media3.exoplayer.source.x info, int dataType) {
            steps.add("loadCompleted " + dataType);
        }

        public void k(androidx.media3.exoplayer.source.x info, int dataType, int trackType, Object format, int reason,
                Object data, long startUs, long endUs) {
            steps.add("loadStarted " + dataType);
        }
    }

    /** The load error policy: v(dataType) is the minimum number of retries. */
    public static class Policy {
        public int v(int dataType) {
            return dataType == 7 ? 6 : 3;
        }
    }

    /** The loader: f(loadable, callback, retries) starts a load. */
    public class Loader {
        public void f(androidx.media3.exoplayer.upstream.r loadable, Object callback, int minRetryCount) {
            steps.add("load " + loadable.b.a_3);
        }
    }
}
