// Stand-in for an obfuscated library class: as media3's RTSP response, status b_2, headers c_2
// and body d_2.
package androidx.core.content.res;

public class d {
    public final int b_2;
    public final Object c_2;
    public final Object d_2;

    public d(int status, Object headers, String body) {
        this.b_2 = status;
        this.c_2 = headers;
        this.d_2 = body;
    }
}
