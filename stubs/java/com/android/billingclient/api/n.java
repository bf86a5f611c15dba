// Stand-in for the billing library's UserChoiceDetails.Product: id (a), type (b) and offer token
// (c).
package com.android.billingclient.api;

public final class n {
    public final String a;
    public final String b;
    public final String c;

    public n(String id, String type, String offerToken) {
        this.a = id;
        this.b = type;
        this.c = offerToken;
    }
}
