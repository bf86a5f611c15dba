// Stand-in for media3's obfuscated extractor input, reading from a byte array: v(n) skips,
// readFully reads.
package androidx.media3.extractor;

import java.io.EOFException;

public class q {
    private final byte[] a;
    public int b;

    public q(byte[] data) {
        this.a = data;
    }

    public void v(int length) throws EOFException {
        if (b + length > a.length) {
            throw new EOFException();
        }
        b += length;
    }

    public void readFully(byte[] target, int offset, int length) throws EOFException {
        if (b + length > a.length) {
            throw new EOFException();
        }
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }
}
