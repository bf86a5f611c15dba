// Stand-in for media3's obfuscated crypto info holder: i is the framework's CryptoInfo.
package androidx.media3.decoder;

import android.media.MediaCodec;

public class c {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
