package com.payu.gpay.callbacks;

/** Implemented by the host app: it hears how a GPay payment ended. */
public interface PayUGPayCallback {
    void onPaymentSuccess(Object payuData, Object response);

    void onPaymentFailure(Object payuData, Object response);
}
