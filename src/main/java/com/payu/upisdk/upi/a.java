package com.payu.upisdk.upi;

/**
 * The UPI payment screen's task that ends a payment: b_2 is the payment (c) that it ends.
 */
public final class a {
    public final Object b_2;

    public a(c payment) {
        this.b_2 = payment;
    }
}
