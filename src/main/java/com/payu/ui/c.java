package com.payu.ui;

/** Drawable resources of the payment screen. */
public final class c {
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
}
