// Stand-in for the checkout UI's obfuscated handler: its image view (f).
package com.payu.ui.view.fragments.handlers;

import android.widget.ImageView;

public class c {
    public ImageView f;
}
