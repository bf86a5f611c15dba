// Stand-in for Material's obfuscated shape drawable: its state a_3 (the elevation overlay b and the
// parent's absolute elevation l); p() redraws it for a new elevation.
package com.google.android.material.shape;

import android.graphics.drawable.ColorDrawable;

public class g extends ColorDrawable {
    public static class Overlay {
        public boolean a_3;
    }

    public static class State {
        public Overlay b;
        public float l;
    }

    public final State a_3 = new State();

    public void p() {
        invalidateSelf();
    }
}
