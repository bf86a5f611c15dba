/*
 * Exposes three view ids from the intent SDK's resources as constants in this package.
 */
package com.cashfree.pg.ui;

/** View ids of the checkout. */
public final class d {
    public static final int cv_app = com.valdano.intent.sdk.R.id.cv_app;
    public static final int iv_cf_upi_app = com.valdano.intent.sdk.R.id.iv_cf_upi_app;
    public static final int tv_name = com.valdano.intent.sdk.R.id.tv_name;
}
