package com.payu.ui;

import android.content.ComponentName;

/** A custom-tabs session: the browser's service and the session's callback. */
public final class UiCallback {
    public final Object service;
    public final Object callback;
    /** What the session hands its work to. */
    public Object handler;

    public UiCallback(Object service, Object callback, ComponentName componentName, int kind) {
        this.service = service;
        this.callback = callback;
    }
}
