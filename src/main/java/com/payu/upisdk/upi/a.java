package com.payu.upisdk.upi;

/**
 * The UPI payment screen's task that ends a payment: the payment (c) that it ends.
 */
public final class a {
    public final Object payment;

    public a(c payment) {
        this.payment = payment;
    }
}
