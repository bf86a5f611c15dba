package com.payu.ui;

/** A tag class that holds the objects it is built with. */
public final class k {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public k(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }
}
