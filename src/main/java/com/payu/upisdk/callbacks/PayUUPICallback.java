package com.payu.upisdk.callbacks;

/**
 * The merchant's callback for the outcome of a UPI payment.
 */
public interface PayUUPICallback {
    void onPaymentSuccess(String payuResponse, String merchantResponse);

    void onPaymentFailure(String payuResponse, String merchantResponse);

    void onUpiErrorReceived(int code, String errormsg);
}
