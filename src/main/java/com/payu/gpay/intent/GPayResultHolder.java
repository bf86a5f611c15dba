package com.payu.gpay.intent;

import android.app.Activity;

/** A GPay payment's end: the page it ran on, whether it succeeded, and what PayU answered. */
public final class GPayResultHolder {
    public final Activity activity;
    public final boolean success;
    public final Object payuData;
    public final Object response;

    public GPayResultHolder(Activity activity, boolean success, Object payuData, Object response) {
        this.activity = activity;
        this.success = success;
        this.payuData = payuData;
        this.response = response;
    }
}
