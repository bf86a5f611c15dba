package com.payu.upisdk.util;

/** Names the cookie-list step in the UPI SDK's log lines. */
public final class UpiCookieUtils {
    private UpiCookieUtils() {
    }
}
