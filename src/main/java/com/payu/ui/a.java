package com.payu.ui;

/** Colour resources of the payment screen. */
public final class a {
    public static final int payu_color_0065ff = R.color.payu_color_0065ff;
    public static final int payu_color_338f9dbd = R.color.payu_color_338f9dbd;
}
