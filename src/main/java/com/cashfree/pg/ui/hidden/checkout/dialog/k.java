package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import java.util.ArrayList;

/**
 * The option dialog: a_3 all options, g the list adapter, f the confirm button.
 */
public class k {
    public ArrayList a_3;
    public h g;
    public View f;
}
