package com.payu.india.Model;

/**
 * The initiate response of the OTP flow: the SDK-less flow's data (NativeFlowData), the payment's
 * details (PaymentDetails), the issuer's data and the authentication data.
 */
public final class PaymentResponse {
    public Object sdkLessData;
    public Object details;
    public Object issuerData;
    public Object authData;
}
