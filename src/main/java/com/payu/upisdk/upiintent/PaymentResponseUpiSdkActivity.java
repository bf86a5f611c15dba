package com.payu.upisdk.upiintent;

import android.app.Activity;

import com.payu.upisdk.util.UpiLogUtils;

/** The UPI SDK's payment-response page when it is shown as an activity. */
public class PaymentResponseUpiSdkActivity extends Activity {
    /** The loader shown while the payment page loads. */
    public android.app.Dialog n;

    /** Reports an analytics event: its key and value. */
    public void reportStatus(String key, String value) {
        UpiLogUtils.log("analytics " + key + "=" + value);
    }
}
