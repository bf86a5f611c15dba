/*
 * Builds an analytics logger. The requested type is ignored: each call returns a new
 * PayUDeviceAnalytics on the context given at construction.
 */
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

/** Gives the analytics logger of a type. */
public final class AnalyticsFactory {
    private final Context context;

    public AnalyticsFactory(Context context) {
        this.context = context;
    }

    public PayUAnalytics getAnalyticsClass(AnalyticsType type) {
        return new PayUDeviceAnalytics(context);
    }
}
