package com.payu.ui;

import android.view.View;

/** A tag class that holds the objects it is built with. */
public final class k {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;
    /** The error banner (c_2) and its text (b_2) that a text update shows. */
    public View b_2;
    public View c_2;

    public k(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }
}
