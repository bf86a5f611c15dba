// Stand-in for media3's codec util: b(format) is the MIME type of the codec that can also decode a
// format (Dolby Vision on HEVC), or null.
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.p;

public final class B {
    public static String b(p format) {
        return "video/dolby-vision".equals(format.m) ? "video/hevc" : null;
    }
}
