package com.payu.phonepe.javascript;

import android.app.Activity;

/** The PhonePe payment page's bridge; dismiss() closes the page. */
public class PhonePeJsBridge {
    public final Activity activity;

    public PhonePeJsBridge(Activity activity) {
        this.activity = activity;
    }

    public void dismiss() {
        activity.finish();
    }
}
