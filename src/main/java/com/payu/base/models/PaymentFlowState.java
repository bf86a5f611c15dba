/*
 * Holds one PaymentState. It is null until setPaymentState is first called, and each later call
 * replaces it without checks.
 */
package com.payu.base.models;

/**
 * Where the payment flow stands.
 */
public class PaymentFlowState {
    private PaymentState paymentState;

    public PaymentState getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(PaymentState paymentState) {
        this.paymentState = paymentState;
    }
}
