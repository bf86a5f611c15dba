// Stand-in for media3's obfuscated video size: width a and height b.
package androidx.media3.common;

public final class e0 {
    public final int a;
    public final int b;

    public e0(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
