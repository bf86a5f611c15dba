// Stand-in for media3's obfuscated crypto data of a track output.
package androidx.media3.extractor;

public class G {
    public final int a;
    public final byte[] b;
    public final int c;
    public final int d;

    public G(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
        this.a = mode;
        this.b = key;
        this.c = encryptedBlocks;
        this.d = clearBlocks;
    }
}
