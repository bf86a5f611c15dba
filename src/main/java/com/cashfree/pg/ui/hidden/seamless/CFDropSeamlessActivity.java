package com.cashfree.pg.ui.hidden.seamless;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

/** The seamless drop checkout's screen: a payment that fails ends it with the error. */
public class CFDropSeamlessActivity extends AppCompatActivity {
    public static int n;

    public void j(CFErrorResponse error) {
        finish();
    }
}
