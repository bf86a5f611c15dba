package com.cashfree.pg.ui.hidden.checkout;

import android.view.View;

/**
 * A step of the checkout screen, by kind; kind 1: the toolbar is ready, so it shows.
 */
public final class a {
    private final CashfreeNativeCheckoutActivity activity;
    private final int kind;

    public a(CashfreeNativeCheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void a() {
        if (kind == 1) {
            activity.d_2.a_3.setVisibility(View.VISIBLE);
        }
    }
}
