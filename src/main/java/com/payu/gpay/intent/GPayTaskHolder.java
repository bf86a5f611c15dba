package com.payu.gpay.intent;

/** Hands the object that a payment task works on (payload) to that task. */
public final class GPayTaskHolder {
    public final Object payload;

    public GPayTaskHolder(Object payload) {
        this.payload = payload;
    }
}
