package com.payu.payuanalytics.analytics.utils;

import android.view.View;

/**
 * A payment mode's view on a checkout screen; p() opens it, so that its options show. For the
 * Flutter plug-ins, h gives a value's text and k answers a Flutter result with an error.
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

    public static String h(Object value) {
        return String.valueOf(value);
    }

    public static void k(Throwable error, io.flutter.embedding.engine.systemchannels.n result) {
        result.b("ERROR", error.getMessage(), null);
    }
}
