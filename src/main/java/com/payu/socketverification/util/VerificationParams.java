package com.payu.socketverification.util;

/** A UPI payment's verification: its PayU id, how long to wait (s) and the server's base URL. */
public final class VerificationParams {
    public final String payuId;
    public final long timeoutSeconds;
    public final String baseUrl;

    public VerificationParams(String payuId, long timeoutSeconds, String baseUrl) {
        this.payuId = payuId;
        this.timeoutSeconds = timeoutSeconds;
        this.baseUrl = baseUrl;
    }
}
