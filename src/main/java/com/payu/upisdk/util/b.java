package com.payu.upisdk.util;

/**
 * A tag class: a_3 is the role fixed by the constructor. The Flutter messenger hands out an
 * instance as the token of a background task queue.
 */
public final class b {
    public final int a_3;

    public b(int kind) {
        this.a_3 = kind;
    }
}
