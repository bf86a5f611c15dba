// Stand-in for media3's obfuscated parser exception: b(message, cause) makes one for malformed
// input.
package androidx.media3.common;

import java.io.IOException;

public class I extends IOException {
    public I(String message, Throwable cause) {
        super(message, cause);
    }

    public static I b(String message, Throwable cause) {
        return new I(message, cause);
    }

    public static I a(Throwable cause, String message) {
        return new I(message, cause);
    }
}
