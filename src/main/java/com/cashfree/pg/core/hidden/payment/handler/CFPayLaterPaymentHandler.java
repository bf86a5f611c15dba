package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

/** The pay later payment handler: a(handler, response) hands it the response b of its payment. */
public final class CFPayLaterPaymentHandler {
    public PaymentResponse b;

    public static void a(CFPayLaterPaymentHandler handler, PaymentResponse response) {
        handler.b = response;
    }
}
