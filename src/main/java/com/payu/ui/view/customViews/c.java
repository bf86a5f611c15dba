package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * An input with its action button: s_2 the field, g_2 the button, L the e-mail pattern, and the
 * last mobile number (y) or e-mail (z) typed, A telling which one the field takes; t the button
 * that is enabled while the form may be sent.
 */
public class c {
    public EditText s_2;
    public TextView g_2;
    public Button t;
    public Pattern L = android.util.Patterns.EMAIL_ADDRESS;
    public boolean A;
    public String y;
    public String z;
    /** The bank's logo. */
    public ImageView p;
}
