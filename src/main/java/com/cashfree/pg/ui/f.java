/*
 * Exposes three string resource ids in this package; the two toolbar texts are named by currency,
 * one for USD and one for rupees.
 */
package com.cashfree.pg.ui;

/** String resources of the Cashfree checkout. */
public final class f {
    public static final int cf_pay_merchant = R.string.cf_pay_merchant;
    public static final int cf_usd_pay_text_toolbar = R.string.cf_usd_pay_text_toolbar;
    public static final int cf_rupee_pay_text_toolbar = R.string.cf_rupee_pay_text_toolbar;
}
