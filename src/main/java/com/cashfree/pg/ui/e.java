package com.cashfree.pg.ui;

/** Layout resources of the checkout. */
public final class e {
    public static final int cf_item_upi_option = com.valdano.intent.sdk.R.layout.cf_item_upi_option;
}
