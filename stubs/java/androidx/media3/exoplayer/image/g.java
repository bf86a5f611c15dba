// Stand-in for datatransport's HTTP response of an upload: the status code (a), the redirect
// location (b) and the wait before the next request in ms (c).
package androidx.media3.exoplayer.image;

import java.net.URL;

public final class g {
    public final int a;
    public final URL b;
    public final long c;

    public g(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
