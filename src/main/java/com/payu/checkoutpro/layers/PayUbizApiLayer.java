// Stand-in for the checkout SDK's API layer: its listener and the fetches that the checkout screen
// starts (the server calls themselves are not rebuilt).
package com.payu.checkoutpro.layers;

import com.payu.base.listeners.BaseTransactionListener;

public class PayUbizApiLayer {
    public BaseTransactionListener baseTransactionListener;
    public com.payu.base.models.PayUPaymentParams payUPaymentParams;
    public com.payu.paymentparamhelper.PayuBizParams payuBizparams = new com.payu.paymentparamhelper.PayuBizParams();
    public android.content.Context context;
    public com.payu.checkoutpro.models.c q;

    public static void a(PayUbizApiLayer layer, kotlin.jvm.functions.l fn) {
        fn.invoke(layer);
    }

    public void fetchConfig() {
    }

    /** Deletes a saved payment option. */
    public void a(com.payu.checkoutpro.models.x request) {
    }

    /** Fetches a device's saved payment options. */
    public void a(com.payu.checkoutpro.models.c request) {
    }

    public void fetchPaymentOptions(Object viewModel, com.payu.ui.viewmodel.f callback) {
    }

    public void fetchOfferDetails(boolean applied, String hash, com.payu.ui.viewmodel.f callback) {
    }
}
