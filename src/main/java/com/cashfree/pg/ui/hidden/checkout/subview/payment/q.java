package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A phone-number form: h the number field, i its input layout, k the pay button.
 */
public class q {
    public EditText h;
    public TextInputLayout i;
    public View k;
}
