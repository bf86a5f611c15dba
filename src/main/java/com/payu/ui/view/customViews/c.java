package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * An input with its action button and e-mail pattern, and the last text typed (y when A is set,
 * else z); sendButton is enabled while the form may be sent.
 */
public class c {
    public EditText input;
    public TextView actionButton;
    public Button sendButton;
    public Pattern emailPattern = android.util.Patterns.EMAIL_ADDRESS;
    public boolean A;
    public String y;
    public String z;
    /** The bank's logo. */
    public ImageView bankLogo;
}
