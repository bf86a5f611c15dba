// Stand-in for in_app_purchase's billing config answer: the billing result (a) and the country
// code (b).
package io.flutter.plugins.inapppurchase;

public final class t {
    public final Object a;
    public final String b;

    public t(Object billingResult, String countryCode) {
        this.a = billingResult;
        this.b = countryCode;
    }
}
