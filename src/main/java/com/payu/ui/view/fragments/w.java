package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * The payment screen's input page: H the input field, F its frame, S the text before the last
 * edit, u the screen's state.
 */
public class w extends Fragment {
    public com.payu.ui.viewmodel.p u;
    public View F;
    public EditText H;
    public String S;
}
