// Stand-in for androidx.core's font fetch result: the typeface a, or the failure code b (0 when
// the typeface loaded).
package androidx.core.provider;

import android.graphics.Typeface;

public final class f {
    public final Typeface a;
    public final int b;

    public f(int code) {
        this.a = null;
        this.b = code;
    }

    public f(Typeface typeface) {
        this.a = typeface;
        this.b = 0;
    }
}
