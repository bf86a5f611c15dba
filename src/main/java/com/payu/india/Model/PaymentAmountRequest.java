/*
 * Builds the JSON for a payment amount request. Amount is always included. The transaction id,
 * source, pre-authorization flag and the two additional charge strings are added only when set, so
 * unset values are missing from the output instead of being sent empty.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentAmountRequest {

    public String additionalCharges;
    public String percentageAdditionalCharges;
    public boolean preAuthorize;
    public String source;
    public String txnId;
    public double amount = 0;

    /**
     * Copies each field one at a time; all of them are primitives or Strings, so the new request
     * shares nothing mutable with the original.
     */
    public PaymentAmountRequest(PaymentAmountRequest copy) {
        amount = copy.amount;
        additionalCharges = copy.additionalCharges;
        percentageAdditionalCharges = copy.percentageAdditionalCharges;
        preAuthorize = copy.preAuthorize;
        source = copy.source;
        txnId = copy.txnId;
    }

    public PaymentAmountRequest() {
    }

    public JSONObject toJsonObject() {
        String percentageAdditionalCharges = this.percentageAdditionalCharges;
        String additionalCharges = this.additionalCharges;
        String source = this.source;
        String txnId = this.txnId;
        double amount = this.amount;

        JSONObject object = new JSONObject();

        try {
            // Amount defaults to 0, so a request with no amount set still sends amount 0.
            object.put("amount", amount);

            if (txnId != null && !txnId.isEmpty()) {
                object.put("txnId", txnId);
            }

            if (source != null && !source.isEmpty()) {
                object.put("source", source);
            }

            // The flag is sent as the number 1 only when true; when false the key is left out
            // instead of being sent as 0.
            if (preAuthorize) {
                object.put("pre_authorize", 1);
            }

            // Blank checks trim first, so a value made only of spaces is dropped, but a non-blank
            // value is sent untrimmed: " 5 " goes out as " 5 ".
            if (additionalCharges != null && !additionalCharges.trim().isEmpty()) {
                object.put("additional_charges", additionalCharges);
            }

            if (percentageAdditionalCharges != null && !percentageAdditionalCharges.trim().isEmpty()) {
                object.put("percentage_additional_charges", percentageAdditionalCharges);
            }
        } catch (JSONException e) {
            String tag = PaymentAmountRequest.class.getSimpleName();
            androidx.media3.exoplayer.mediacodec.w.o(e, new StringBuilder("JSONException "), tag);
        }

        // For example, amount 100.0, txnId "T1", preAuthorize true and every other field null
        // produce only the keys amount, txnId and pre_authorize.
        return object;
    }
}
