package com.payu.upisdk.upiintent;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The UPI pages' key listener, by kind: kind 1 takes the back key to the web view's previous page
 * while it has one.
 */
public final class g implements View.OnKeyListener {
    public final Object a;
    public final int b;

    public g(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (b == 1 && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && ((WebView) view).canGoBack()) {
            ((WebView) view).goBack();
            return true;
        }
        return false;
    }
}
