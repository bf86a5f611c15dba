package com.payu.ui;

/** String resources of the payment screen. */
public final class g {
    public static final int payu_vpa_supported_text = R.string.payu_vpa_supported_text;
}
