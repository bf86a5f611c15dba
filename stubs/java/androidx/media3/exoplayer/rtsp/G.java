// Stand-in for media3's obfuscated session description parser: a(sdp) gives the description's
// "type=value" lines, and refuses a line of another form.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.I;

import java.util.ArrayList;
import java.util.List;

public final class G {
    public final List<String> a;

    G(List<String> lines) {
        this.a = lines;
    }

    public static G a(String sdp) throws I {
        List<String> lines = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw I.b("Malformed SDP line: " + line, null);
            }
            lines.add(line);
        }
        return new G(lines);
    }
}
