// Stand-in for media3's obfuscated media codec buffer enqueuer interface.
package androidx.media3.exoplayer.mediacodec;

import android.os.Bundle;

public interface k {
    void a(int index, androidx.media3.decoder.c cryptoInfo, long presentationTimeUs, int flags);

    void e(int index, int size, long presentationTimeUs, int flags);

    void b(Bundle parameters);

    void start();

    void shutdown();

    void flush();

    void j();
}
