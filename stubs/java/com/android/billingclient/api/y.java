// Stand-in for the billing library's client (a billing service, not rebuilt): it answers unpaid,
// unless a test sets a (the item is owned). S consumes and T acknowledges a purchase (answer 8,
// item not owned, or 0 once owned); U queries product details (no products).
package com.android.billingclient.api;

public class y {
    public boolean a;

    public static void S(y client, androidx.media3.extractor.o params, io.flutter.plugins.inapppurchase.k listener) {
        new androidx.core.provider.e(listener, 4).accept(new com.android.billingclient.api.e(client.a ? 0 : 8, ""));
    }

    public static void T(y client, f params, io.flutter.plugins.inapppurchase.k listener) {
        new androidx.core.provider.e(params, listener).accept(new com.android.billingclient.api.e(client.a ? 0 : 8, ""));
    }

    public static void U(y client, androidx.appcompat.app.S params, androidx.media3.exoplayer.analytics.b listener) {
        new androidx.core.provider.e(listener, 2).accept(new com.android.billingclient.api.e(0, ""));
    }
}
