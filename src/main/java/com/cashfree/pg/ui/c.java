package com.cashfree.pg.ui;

/** Drawable ids of the Cashfree UI. */
public final class c {
    public static final int cf_avd_down_to_up = com.payu.ui.R.drawable.cf_avd_down_to_up;
    public static final int cf_avd_up_to_down = com.payu.ui.R.drawable.cf_avd_up_to_down;
}
