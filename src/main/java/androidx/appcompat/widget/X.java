/*
 * Applies a loaded Typeface to a text view held through a weak reference, so a view that is
 * already gone is simply skipped. On API 28 and later it first rebuilds the typeface with the
 * stored weight, unless the weight is -1. The result is stored into l and shown only while the
 * helper's flag m is set.
 */
package androidx.appcompat.widget;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class X extends androidx.core.content.res.b {
    public final c0 k;
    public final int h;
    public final int i;
    public final WeakReference j;

    public X(c0 textHelper, int weight, int style, WeakReference viewRef) {
        this.k = textHelper;
        this.h = weight;
        this.i = style;
        this.j = viewRef;
    }

    @Override
    public final void h(int i) {
    }

    @Override
    public final void i(Typeface typeface) {
        // On API 28+ apply the requested weight and the italic bit of the style
        if (Build.VERSION.SDK_INT >= 28) {
            int weight = this.h;
            if (weight != -1) {
                typeface = b0.a(typeface, weight, (this.i & 2) != 0);
            }
        }
        c0 textHelper = this.k;
        if (textHelper.m) {
            textHelper.l = typeface;
            TextView textView = (TextView) this.j.get();
            if (textView != null) {
                WeakHashMap weakHashMap = androidx.core.view.V.a;
                // A view attached to a window gets the typeface through a posted H built from the
                // view, typeface and style; a detached view gets setTypeface at once.
                if (textView.isAttachedToWindow()) {
                    int style = textHelper.j_2;
                    textView.post(new com.payu.custombrowser.H(textView, typeface, style));
                    return;
                }
                textView.setTypeface(typeface, textHelper.j_2);
            }
        }
    }
}
