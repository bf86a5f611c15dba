package com.payu.ui.view.fragments.olw;

import android.widget.ImageView;

/** A wallet screen: w shows its image. */
public class d {
    public ImageView w;
}
