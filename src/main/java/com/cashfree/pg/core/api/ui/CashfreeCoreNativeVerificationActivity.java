package com.cashfree.pg.core.api.ui;

import android.app.Activity;
import android.util.Log;

/** The native OTP verification screen; the page's answers to the scripts that it runs are logged. */
public class CashfreeCoreNativeVerificationActivity extends Activity {
    public static void o(String value) {
        Log.d("CashfreeCoreNativeVerificationActivity", "script result: " + value);
    }
}
