// Stand-in for the billing library's result (BillingResult): response code a (0 OK) and debug
// message b.
package com.android.billingclient.api;

public final class e {
    public final int a;
    public final String b;

    public e(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
