/*
 * Payment request named oneClickPayment: its fields are the five common ones from buildPayloads,
 * then the token under subEntityId and the amount under requiredAmountInPaise.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.ObjectFactory;

public final class OneClickPaymentRequest extends BridgeRequest {

    public final ObjectFactory sdk;
    public final String token;
    public final long amountPaise;

    public OneClickPaymentRequest(ObjectFactory sdk, String token, long amountPaise) {
        super("oneClickPayment");
        this.sdk = sdk;
        this.token = token;
        this.amountPaise = amountPaise;
    }

    @Override
    public final List getFields() {
        // The list is rebuilt on every call, so the config and version lookups run again each time
        // toJson is called.
        ArrayList initialFields = BridgeRequest.buildPayloads(sdk);
        initialFields.add(new StringPayloadField(token, 4));
        initialFields.add(new AmountPayloadField(amountPaise));
        return initialFields;
    }
}
