package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The UPI id form: e_2 the id's input layout, i the pay button.
 */
public class w {
    public TextInputLayout e_2;
    public View i;
}
