// Stand-in for an obfuscated media3 class that is only built.
package androidx.media3.exoplayer.hls;

public class d {
    public final int a;
    public final float b;
    public final boolean c;

    public d(int a, float b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
