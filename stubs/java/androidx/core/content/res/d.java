// Stand-in for an obfuscated library class: as media3's RTSP response, status b_2, headers c_2
// and body d_2; as the holder of a view's content sensitivity (a), i() reads it and p() sets it
// (0 auto, 1 sensitive, 2 not).
package androidx.core.content.res;

import android.view.View;

public class d {
    public final int b_2;
    public final Object c_2;
    public final Object d_2;
    public final View a;

    public d(int status, Object headers, String body) {
        this.b_2 = status;
        this.c_2 = headers;
        this.d_2 = body;
        this.a = null;
    }

    public d(View view) {
        this.b_2 = 0;
        this.c_2 = null;
        this.d_2 = null;
        this.a = view;
    }

    public int i() {
        return a.getContentSensitivity();
    }

    public void p(int sensitivity) {
        a.setContentSensitivity(sensitivity);
    }
}
