// Stand-in for material's obfuscated snackbar: the window insets g (bottom), h_2 (left) and i
// (right), and e() that applies them as the view's margins.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class i {
    public final View a;
    public int g;
    public int h_2;
    public int i;

    public i(View view) {
        this.a = view;
    }

    public void e() {
        ViewGroup.LayoutParams params = a.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.bottomMargin = g;
            margins.leftMargin = h_2;
            margins.rightMargin = i;
            a.requestLayout();
        }
    }
}
