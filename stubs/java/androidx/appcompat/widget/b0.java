// Stand-in for appcompat's API 28 typeface helper: the typeface with the given weight and italic
// flag, handed on to Typeface.create.
package androidx.appcompat.widget;

import android.graphics.Typeface;

public final class b0 {
    public static Typeface a(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
