// Stand-in for media3's obfuscated codec list: the number of codecs, each codec's info, and
// whether a codec's feature is supported (k) or required (f).
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo;

public interface z {
    MediaCodecInfo c(int index);

    int l();

    boolean k(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean f(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
