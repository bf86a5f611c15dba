// Stand-in for okio's obfuscated buffer: bytes written at the end and read from the front; b_2 is
// its size.
package okio;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class g {
    private final ByteArrayOutputStream a = new ByteArrayOutputStream();
    public long b_2;

    public g H(int value) {
        a.write(value);
        b_2++;
        return this;
    }

    public g L(int beginIndex, String text, int endIndex) {
        byte[] bytes = text.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        a.write(bytes, 0, bytes.length);
        b_2 += bytes.length;
        return this;
    }

    public byte[] z(long byteCount) throws EOFException {
        if (byteCount > b_2) throw new EOFException();
        byte[] all = a.toByteArray();
        a.reset();
        a.write(all, (int) byteCount, all.length - (int) byteCount);
        b_2 -= byteCount;
        return Arrays.copyOf(all, (int) byteCount);
    }
}
