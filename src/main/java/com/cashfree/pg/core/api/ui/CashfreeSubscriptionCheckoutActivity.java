package com.cashfree.pg.core.api.ui;

import android.app.Activity;
import android.util.Log;

/** The subscription checkout screen; the page's answers to the scripts that it runs are logged. */
public class CashfreeSubscriptionCheckoutActivity extends Activity {
    public static void i(String value) {
        Log.d("CashfreeSubscriptionCheckoutActivity", "script result: " + value);
    }
}
