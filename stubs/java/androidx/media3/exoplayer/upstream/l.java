// Stand-in for media3's obfuscated loader callback interface: e may fail with an I/O error.
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public interface l {
    void e() throws IOException;
}
