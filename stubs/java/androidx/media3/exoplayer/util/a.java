// Stand-in for media3's obfuscated clock-offset holder: lock b, whether it is known c, offset d.
package androidx.media3.exoplayer.util;

public final class a {
    public static final Object b = new Object();
    public static boolean c;
    public static long d;
}
