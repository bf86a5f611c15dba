package com.cashfree.pg.core.api.ui;

import android.app.Activity;
import android.util.Log;

/** The web checkout screen; the page's answers to the scripts that it runs are logged. */
public class CashfreeWebCheckoutActivity extends Activity {
    public static void n(String value) {
        Log.d("CashfreeWebCheckoutActivity", "script result: " + value);
    }

    public static void m(String value) {
        Log.d("CashfreeWebCheckoutActivity", "script result: " + value);
    }
}
