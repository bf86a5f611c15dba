// Stand-in for the in_app_purchase Flutter plug-in's billing reply: answers the Dart call with the
// billing response code.
package io.flutter.plugins.inapppurchase;

import com.android.billingclient.api.e;

public class k {
    public final io.flutter.plugin.common.q a;

    public k(io.flutter.plugin.common.q result) {
        this.a = result;
    }

    public void b(e billingResult) {
        a.a(billingResult.a);
    }

    public void c(e billingResult) {
        a.a(billingResult.a);
    }
}
