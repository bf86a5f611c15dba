package com.payu.otpassist.listeners;

import com.payu.otpassist.models.PayUAcsRequest;

import java.util.HashMap;

/**
 * Implemented by the host app: it receives the payment's result and errors, computes the hashes
 * that the SDK asks for, and decides whether the SDK handles a web fallback.
 */
public interface PayUOtpAssistCallback {
    void generateHash(HashMap<String, String> map, PayUHashGenerationListener listener);

    void onPaymentInitiate(String response);

    void onPaymentSuccess(String merchantResponse, String payuResponse);

    void onPaymentFailure(String merchantResponse, String payuResponse);

    void onError(String errorCode, String errorMessage);

    /** True lets the SDK show the bank page itself; false or null ends the session. */
    Boolean shouldHandleFallback(PayUAcsRequest request);
}
