package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A second phone-number form: i the number field, j its input layout, l the pay button.
 */
public class y {
    public EditText i;
    public TextInputLayout j;
    public View l;
}
