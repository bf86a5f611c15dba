package com.cashfree.pg.core.api.state;

/**
 * The way a payment is made.
 */
public enum PaymentMode {
    UPI_COLLECT
}
