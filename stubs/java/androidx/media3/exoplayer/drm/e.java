// Stand-in for media3's event dispatcher: a is the window index its events carry.
package androidx.media3.exoplayer.drm;

public class e {
    public int a;
}
