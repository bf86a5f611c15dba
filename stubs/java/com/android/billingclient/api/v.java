// Stand-in for an obfuscated result pair: status a and its values b (a fetched font family's status
// and fonts).
package com.android.billingclient.api;

public final class v {
    public final int a;
    public final Object b;

    public v(int status, Object values) {
        this.a = status;
        this.b = values;
    }
}
