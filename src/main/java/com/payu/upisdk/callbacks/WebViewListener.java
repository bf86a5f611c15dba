package com.payu.upisdk.callbacks;

/**
 * A web view host that takes over the end of a UPI payment flow.
 */
public interface WebViewListener {
    void onPaymentFinished();
}
