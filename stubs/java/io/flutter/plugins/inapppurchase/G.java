// Stand-in for in_app_purchase's product type as Dart reads it.
package io.flutter.plugins.inapppurchase;

public enum G {
    INAPP,
    SUBS
}
