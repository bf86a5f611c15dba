package com.payu.payuanalytics.analytics.model;

import android.content.Context;
import android.util.Log;

/** Logs the SDK's analytics events, one JSON object each, under the tag of its kind. */
public class PayUAnalytics {
    protected final Context context;

    public PayUAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    protected String tag() {
        return "PayUAnalytics";
    }

    public void log(String event) {
        Log.i(tag(), event);
    }
}
