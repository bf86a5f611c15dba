// Stand-in for an obfuscated result holder: a the local version, b the remote version, c the choice.
package androidx.media3.exoplayer.video;

public class j {
    public int a;
    public int b;
    public int c;
}
