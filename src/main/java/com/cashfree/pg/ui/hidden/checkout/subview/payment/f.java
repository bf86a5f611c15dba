package com.cashfree.pg.ui.hidden.checkout.subview.payment;

/**
 * The state of paying by tapping a card.
 */
public enum f {
    NFC_UNAVAILABLE
}
