// Stand-in for media3's track selection interface (ExoTrackSelection), as the code calls it.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.V;
import androidx.media3.common.p;
import androidx.media3.exoplayer.source.chunk.e;
import androidx.media3.exoplayer.source.chunk.n;

import java.util.List;

public interface r {
    boolean a(int index, long nowMs);

    int b(p format);

    V c();

    int d();

    boolean e(long playbackPositionUs, e loadingChunk, List queue);

    void f(boolean playWhenReady);

    p g(int index);

    void h();

    int i(int index);

    int j(long playbackPositionUs, List queue);

    void k();

    void l(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, n[] iterators);

    int length();

    int m();

    p n();

    int o();

    boolean p(int index, long nowMs);

    void q(float playbackSpeed);

    Object r();

    void s();

    void t();

    int u(int indexInTrackGroup);
}
