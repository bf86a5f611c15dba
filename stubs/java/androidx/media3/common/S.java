// Stand-in for media3's obfuscated timeline period: e_2 is its position in its window, in
// microseconds.
package androidx.media3.common;

public class S {
    public long e_2;
}
