// Stand-in for media3's codec info: its name a, its MIME type b and whether it supports the
// formats of that type (c).
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.p;

public class m {
    public final String a;
    public final String b;
    private final boolean supported;

    public m(String name, String mimeType, boolean supported) {
        this.a = name;
        this.b = mimeType;
        this.supported = supported;
    }

    public boolean c(p format, boolean checkPerformance) {
        return supported;
    }
}
