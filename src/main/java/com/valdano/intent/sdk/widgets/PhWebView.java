package com.valdano.intent.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view that shows the payment page. */
public class PhWebView extends WebView {
    public PhWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
