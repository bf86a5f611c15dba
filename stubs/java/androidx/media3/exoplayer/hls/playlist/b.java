// Stand-in for media3's obfuscated HLS playlist bundle of playlist URL a: c(allowRetry) loads its
// playlist again, d(url) starts a load of url (recorded in loading, with i cleared).
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

public final class b {
    public final Uri a;
    public boolean i;
    public Uri loading;

    public b(Uri playlistUrl) {
        this.a = playlistUrl;
    }

    public void c(boolean allowRetry) {
        d(a);
    }

    public void d(Uri url) {
        i = false;
        loading = url;
    }
}
