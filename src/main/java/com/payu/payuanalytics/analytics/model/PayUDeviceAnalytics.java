package com.payu.payuanalytics.analytics.model;

import android.content.Context;

/** The device's details (OS, maker, model, SDK version) logged once per payment. */
public final class PayUDeviceAnalytics extends PayUAnalytics {
    public PayUDeviceAnalytics(Context context) {
        super(context);
    }

    @Override
    protected String tag() {
        return "PayUDeviceAnalytics";
    }
}
