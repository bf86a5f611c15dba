// Stand-in for the billing library's product details result: code a, the product details b and
// the products that could not be fetched c.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class l {
    public final int a;
    public final ArrayList b;
    public final ArrayList c;

    public l(int code, ArrayList details, ArrayList unfetched) {
        this.a = code;
        this.b = details;
        this.c = unfetched;
    }
}
