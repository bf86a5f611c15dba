package com.cashfree.pg.core.hidden.analytics;

/**
 * What the payer's device or actions told the checkout.
 */
public enum UserEvents {
    NFC_AVAILABLE
}
