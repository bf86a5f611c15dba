package com.payu.payuanalytics.analytics.utils;

import android.view.View;

/**
 * A payment mode's view on a checkout screen; p() opens it, so that its options show.
 */
public class a {
    public final View a;

    public a(View view) {
        this.a = view;
    }

    public void p() {
        a.setSelected(true);
        a.setActivated(true);
    }
}
