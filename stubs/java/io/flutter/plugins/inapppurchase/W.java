// Stand-in for in_app_purchase's user choice product message: id (a), offer token (b) and type
// (c); as Dart reads it, a list.
package io.flutter.plugins.inapppurchase;

import java.util.Arrays;
import java.util.List;

public final class W {
    public final String a;
    public final String b;
    public final G c;

    public W(String id, String offerToken, G type) {
        this.a = id;
        this.b = offerToken;
        this.c = type;
    }

    public List<Object> toList() {
        return Arrays.asList(a, b, c.name());
    }
}
