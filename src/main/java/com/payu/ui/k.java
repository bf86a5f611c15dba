package com.payu.ui;

import android.view.View;

/** A tag class that holds the objects it is built with. */
public final class k {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;
    /** The error banner and its text that a text update shows. */
    public View errorText;
    public View errorBanner;

    public k(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
