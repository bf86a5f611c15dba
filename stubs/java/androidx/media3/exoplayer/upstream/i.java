// Stand-in for media3's obfuscated load error action: type 0 or 1 retries.
package androidx.media3.exoplayer.upstream;

public class i {
    public final int a;
    public final long c;

    public i(int type, long retryDelayMs, boolean unused) {
        this.a = type;
        this.c = retryDelayMs;
    }

    public boolean b() {
        return a == 0 || a == 1;
    }
}
