// Stand-in for in_app_purchase's alternative-billing reporting details answer: the billing result
// (a) and the external transaction token (b).
package io.flutter.plugins.inapppurchase;

public final class o {
    public final Object a;
    public final String b;

    public o(Object billingResult, String externalTransactionToken) {
        this.a = billingResult;
        this.b = externalTransactionToken;
    }
}
