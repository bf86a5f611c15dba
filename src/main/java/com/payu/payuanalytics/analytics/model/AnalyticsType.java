/*
 * Names the logger kinds that AnalyticsFactory accepts.
 */
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_DEVICE_ANALYTICS
}
