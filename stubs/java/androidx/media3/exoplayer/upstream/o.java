// Stand-in for media3's obfuscated loader constants: d retry, e_2 do not retry, f fatal.
package androidx.media3.exoplayer.upstream;

public final class o {
    public static final i d = new i(0, -9223372036854775807L, false);
    public static final i e_2 = new i(2, -9223372036854775807L, false);
    public static final i f = new i(3, -9223372036854775807L, false);
}
