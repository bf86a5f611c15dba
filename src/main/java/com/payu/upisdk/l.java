package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

/**
 * The UPI SDK's state: the merchant's callback (f) and the payment type in progress (a).
 */
public enum l {
    SINGLETON;

    public PayUUPICallback f;
    public String a;

    public void setPaymentType(String paymentType) {
        this.a = paymentType;
    }
}
