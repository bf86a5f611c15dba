package com.cashfree.pg.core.hidden.payment.model.response;

/** The response of a payment request. */
public class PaymentResponse {
}
