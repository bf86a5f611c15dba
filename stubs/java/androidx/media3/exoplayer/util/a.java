// Stand-in for media3's obfuscated clock-offset holder: locks a and b, whether it is known c,
// offset d; a() is the elapsed time the offset is taken from.
package androidx.media3.exoplayer.util;

public final class a {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static boolean c;
    public static long d;

    public static long a() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
