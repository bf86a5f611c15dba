/*
 * The single constant gives one holder for the whole process. The callback is null until it is
 * set, and each later set replaces the previous one.
 */
package com.payu.gpay.utils;

import com.payu.gpay.callbacks.PayUGPayCallback;

/** Holds the host app's GPay callback. */
public enum GPayCallbackManager {
    SINGLETON;

    private PayUGPayCallback payUGPayCallback;

    public PayUGPayCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }

    public void setPayUGPayCallback(PayUGPayCallback callback) {
        payUGPayCallback = callback;
    }
}
