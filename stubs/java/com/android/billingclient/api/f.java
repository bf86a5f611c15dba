// Stand-in for the billing library's acknowledge parameters: the purchase token a.
package com.android.billingclient.api;

public final class f {
    public final String a;

    public f(String purchaseToken) {
        this.a = purchaseToken;
    }
}
