// Stand-in for appcompat's text-view helper (AppCompatTextHelper): the state that a font load
// reads and writes (m: a font load is pending, l: the loaded typeface, j_2: the text style).
package androidx.appcompat.widget;

import android.graphics.Typeface;

public class c0 {
    public boolean m;
    public Typeface l;
    public int j_2;
}
