// Stand-in for the checkout UI's obfuscated card fragment: its expiry and name fields.
package com.payu.ui.view.fragments;

import android.widget.EditText;
import android.app.Fragment;

public class p extends Fragment {
    public EditText t;
    public EditText x;
}
