package com.payu.upisdk.upi;

import android.app.Activity;

import com.payu.upisdk.callbacks.WebViewListener;

/**
 * A UPI payment on its activity (a_3): whether it succeeded (e), PayU's response (c) and the
 * merchant's response (f), the SDK state that holds its payment type (g), and the web view
 * listener that takes over its end, if any (h).
 */
public final class c {
    public final Activity a_3;
    public String c;
    public boolean e;
    public String f;
    public com.payu.upisdk.l g = com.payu.upisdk.l.SINGLETON;
    public WebViewListener h;

    public c(Activity activity) {
        this.a_3 = activity;
    }
}
