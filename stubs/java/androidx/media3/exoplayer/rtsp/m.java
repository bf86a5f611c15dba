// Stand-in for media3's obfuscated RTSP keep-alive: once posted to its handler a (c set), it sends
// an OPTIONS request every interval to keep the client's session open.
package androidx.media3.exoplayer.rtsp;

import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.p0;

public final class m implements Runnable {
    public final Handler a = new Handler(Looper.getMainLooper());
    public boolean c;
    private final n client;
    private final long intervalMs;

    public m(n client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.g.o(client.g.j(4, client.k, p0.g, client.h));
        a.postDelayed(this, intervalMs);
    }
}
