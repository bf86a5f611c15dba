package com.payu.upisdk.util;

/**
 * A tag class: a_3 is the role fixed by the constructor. The Flutter messenger hands out an
 * instance as the token of a background task queue. Tag 13 is a clock.
 */
public final class b {
    public final int a_3;

    public b(int kind) {
        this.a_3 = kind;
    }

    /** As a clock: the current time in milliseconds. */
    public long a() {
        return System.currentTimeMillis();
    }
}
