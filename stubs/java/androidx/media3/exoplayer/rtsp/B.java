// Stand-in for media3's obfuscated RTSP request: URI a, method b, headers c.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public final class B {
    public final Uri a;
    public final int b;
    public final o c;

    public B(Uri uri, int method, o headers) {
        this.a = uri;
        this.b = method;
        this.c = headers;
    }
}
