package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

/** The UPI intent payment handler: a(handler, response) hands it the response b of its payment. */
public final class CFUpiIntentPaymentHandler {
    public PaymentResponse b;

    public static void a(CFUpiIntentPaymentHandler handler, PaymentResponse response) {
        handler.b = response;
    }
}
