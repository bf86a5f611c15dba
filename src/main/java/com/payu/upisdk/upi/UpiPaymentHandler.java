package com.payu.upisdk.upi;

import android.app.Activity;

/** A UPI payment on its page; finishPayment() closes the page. */
public class UpiPaymentHandler {
    public final Activity activity;

    public UpiPaymentHandler(Activity activity) {
        this.activity = activity;
    }

    public void finishPayment() {
        activity.finish();
    }
}
