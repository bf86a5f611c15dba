package com.valdano.intent.sdk.api.models.transaction.paymentMode;

/** The payment modes that the payment screen handles apart from the others. */
public enum a {
    CARD,
    PAY_PAGE
}
