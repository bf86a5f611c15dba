// Stand-in for media3's obfuscated playback info update: the operations it acknowledges b, whether
// it has a position discontinuity d and its reason e, and the new playback info f.
package androidx.media3.exoplayer;

public final class L {
    public int b;
    public boolean d;
    public int e;
    public Object f;
}
