// Stand-in for media3's playback metrics listener: dropped (x_2) and played (y) frames, the last
// player error (n) and the last load error's data type (v).
package androidx.media3.exoplayer.analytics;

public class k {
    public int x_2;
    public int y;
    public androidx.media3.common.J n;
    public int v;
}
