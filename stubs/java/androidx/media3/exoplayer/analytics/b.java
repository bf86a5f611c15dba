// Stand-in for an obfuscated tag class: for billing, the product details listener of the
// in_app_purchase plug-in, answering the Dart call (first) with the billing response code and the
// product details.
package androidx.media3.exoplayer.analytics;

import com.android.billingclient.api.e;
import com.android.billingclient.api.l;

import java.util.Arrays;

public class b {
    public final int a;
    public final Object b;
    public final Object c;

    public b(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    public void i(e billingResult, l details) {
        ((io.flutter.plugin.common.q) b).a(Arrays.asList(billingResult.a, details.b));
    }
}
