package com.payu.ui;

/** View ids of the UI's layouts. */
public final class e {
    public static final int ivBank = R.id.ivBank;
}
