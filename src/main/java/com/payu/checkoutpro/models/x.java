/*
 * Bundles what one delete call needs into five final fields set once by the constructor.
 * PayUbizApiLayer.a(x) is the shown method that takes this request.
 */
package com.payu.checkoutpro.models;

import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.paymentparamhelper.PayuBizParams;

/** The request that deletes a saved payment option, with the device id. */
public final class x {
    public final PayuBizParams a;
    public final PayUPaymentParams b;
    /**
     * The device id is kept as given, and a null value is not rejected.
     */
    public final String c;
    public final PaymentOption d;
    public final OnDeleteSavedOptionListener e;

    public x(PayuBizParams params, PayUPaymentParams paymentParams, String deviceId, PaymentOption option,
             OnDeleteSavedOptionListener listener) {
        this.a = params;
        this.b = paymentParams;
        this.c = deviceId;
        this.d = option;
        this.e = listener;
    }
}
