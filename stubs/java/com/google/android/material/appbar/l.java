// Stand-in for material's header behavior as the app bar's fling runnable calls it: d_2 is the
// fling's scroller, e sets the header's offset, j ends a fling (snap and lift), handed on to the
// real AppBarLayout behavior.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class l extends AppBarLayout.BaseBehavior<AppBarLayout> {
    public OverScroller d_2;

    public int e(CoordinatorLayout parent, View child, int offset) {
        return setHeaderTopBottomOffset(parent, (AppBarLayout) child, offset);
    }

    public void j(CoordinatorLayout parent, AppBarLayout layout) {
        onFlingFinished(parent, layout);
    }
}
