package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * The UPI payment view. Its UPI id form: e_2 the id's input layout, i the pay button. Its UPI apps:
 * the cards q, inflated with a_3 for the parent j_2 into the grid f.
 */
public class w {
    public TextInputLayout e_2;
    public View i;
    public final ArrayList<View> q = new ArrayList<>();
    public LayoutInflater a_3;
    public Object j_2;
    public ViewGroup f;
}
