// Stand-in for in_app_purchase's helper that answers a Dart call with a value.
package io.flutter.plugins.inapppurchase;

public final class Y {
    public static void a(Object value, e result) {
        result.a(value);
    }
}
