// Stand-in for an obfuscated tag class: for billing, the product details listener of the
// in_app_purchase plug-in, answering the Dart call (first) with the billing response code and the
// product details; for analytics (kind 5), the listener of a payment's events upload, which removes
// the payment (second) from the collector's (first) database once the upload is accepted.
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

    public void uploaded(boolean accepted) {
        if (!accepted) {
            return;
        }
        com.cashfree.pg.cf_analytics.c collector = (com.cashfree.pg.cf_analytics.c) b;
        String[] id = {((com.cashfree.pg.cf_analytics.database.c) c).b};
        android.database.sqlite.SQLiteDatabase database = ((com.cashfree.pg.cf_analytics.database.a)
                ((androidx.recyclerview.widget.q) collector.c).b).getWritableDatabase();
        database.delete("PAYMENT_EVENT", "_id = ?", id);
        database.delete("USER_EVENT", "_id = ?", id);
    }
}
