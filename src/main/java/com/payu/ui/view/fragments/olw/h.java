package com.payu.ui.view.fragments.olw;

import android.view.View;
import android.widget.TextView;

/**
 * The MPIN page: z the error text, v the proceed button.
 */
public class h {
    public TextView z;
    public View v;
}
