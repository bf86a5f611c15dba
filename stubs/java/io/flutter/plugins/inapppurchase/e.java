// Stand-in for in_app_purchase's result of a Dart call (a library type the plug-in hands in):
// a(value) answers the call.
package io.flutter.plugins.inapppurchase;

public interface e {
    void a(Object value);
}
