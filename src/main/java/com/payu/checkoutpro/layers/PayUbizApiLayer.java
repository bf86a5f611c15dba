// Stand-in for the checkout SDK's API layer: its listener and the fetches that the checkout screen
// starts (the server calls themselves are not rebuilt).
package com.payu.checkoutpro.layers;

import com.payu.base.listeners.BaseTransactionListener;

public class PayUbizApiLayer {
    public BaseTransactionListener baseTransactionListener;
    public com.payu.base.models.PayUPaymentParams payUPaymentParams;

    public static void a(PayUbizApiLayer layer, kotlin.jvm.functions.l fn) {
        fn.invoke(layer);
    }

    public void fetchConfig() {
    }

    public void fetchPaymentOptions(Object viewModel, com.payu.ui.viewmodel.f callback) {
    }

    public void fetchOfferDetails(boolean applied, String hash, com.payu.ui.viewmodel.f callback) {
    }
}
