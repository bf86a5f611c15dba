// Stand-in for media3's obfuscated RTSP playback exception.
package androidx.media3.exoplayer.dash;

import java.io.IOException;

/**
 * IOException with optional message and cause.
 */
public class a extends IOException {
    public a(String message) {
        super(message);
    }

    public a(Throwable cause) {
        super(cause);
    }

    public a() {
        super();
    }

    public a(String message, IOException cause) {
        super(message, cause);
    }
}
