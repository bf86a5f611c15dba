// Stand-in for material's obfuscated progress indicator: d_2 is the shortest time it stays shown
// (ms), lastShowStartTime when it was last shown.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.view.View;

public class c extends View {
    public int d_2;
    public long lastShowStartTime;

    public c(Context context) {
        super(context);
    }
}
