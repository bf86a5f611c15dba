// Stand-in for the checkout UI's obfuscated card fragment: its expiry and name fields and its
// bank image C.
package com.payu.ui.view.fragments;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class p extends Fragment {
    public EditText t;
    public EditText x;
    public ImageView C;
}
