/*
 * Holds the outcome of an OTP-assist page: the activity and payment parameters it belongs to,
 * whether the payment succeeded, and PayU's response text.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;

/** What the OTP-assist page ends with: whether the payment succeeded and PayU's response. */
public class PayUOtpAssistWebInterface {
    public final Activity activity;
    public final String paymentParams;
    /**
     * Readable only through isSuccessTransaction; with no setter, the outcome cannot change after
     * construction.
     */
    private final boolean successTransaction;
    private final String payuResponse;

    public PayUOtpAssistWebInterface(Activity activity, String paymentParams, boolean successTransaction, String payuResponse) {
        this.activity = activity;
        this.paymentParams = paymentParams;
        this.successTransaction = successTransaction;
        this.payuResponse = payuResponse;
    }

    public boolean isSuccessTransaction() {
        return successTransaction;
    }

    public String getPayuReponse() {
        return payuResponse;
    }
}
