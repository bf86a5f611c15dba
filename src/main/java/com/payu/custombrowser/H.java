package com.payu.custombrowser;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a loaded typeface and style on a text view, posted to the view's own message queue.
 */
public final class H implements Runnable {
    private final TextView textView;
    private final Typeface typeface;
    private final int style;

    public H(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public void run() {
        textView.setTypeface(typeface, style);
    }
}
