package com.payu.upisdk.upiintent;

import androidx.fragment.app.Fragment;

import com.payu.upisdk.util.UpiLogUtils;

/** The UPI SDK's payment-response page when it is shown as a fragment. */
public class PaymentResponseUpiSdkFragment extends Fragment {
    /** The loader shown while the payment page loads. */
    public android.app.Dialog o;

    /** Reports an analytics event: its key and value. */
    public void logAnalytics(String key, String value) {
        UpiLogUtils.log("analytics " + key + "=" + value);
    }
}
