// Stand-in for in_app_purchase's user choice details message: the original external transaction
// id (a), the external transaction token (b) and the products (c); as Dart reads it, a list.
package io.flutter.plugins.inapppurchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class V {
    public final String a;
    public final String b;
    public final ArrayList<?> c;

    public V(String originalExternalTransactionId, String externalTransactionToken, ArrayList<?> products) {
        this.a = originalExternalTransactionId;
        this.b = externalTransactionToken;
        this.c = products;
    }

    public List<Object> toList() {
        return Arrays.asList(a, b, c);
    }
}
