package com.cashfree.pg.core.hidden.utils;

/**
 * The payment modes the checkout can show, one constant each.
 */
public enum CFPaymentModes {
    CARD, UPI, NB, WALLET, EMI, PAY_LATER
}
