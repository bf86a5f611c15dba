// Stand-in for media3's obfuscated HLS media chunk: m is the URL of its playlist.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

public class k {
    public Uri m;
}
