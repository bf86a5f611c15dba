package com.payu.ui.view.fragments.olw;

import android.widget.ImageView;

/** A wallet screen: v shows its image. */
public class n {
    public ImageView v;
}
