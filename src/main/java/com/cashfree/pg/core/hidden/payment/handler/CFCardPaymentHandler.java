package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

/** The card payment handler: a(handler, response) hands it the response b of its payment. */
public final class CFCardPaymentHandler {
    public PaymentResponse b;

    public static void a(CFCardPaymentHandler handler, PaymentResponse response) {
        handler.b = response;
    }
}
