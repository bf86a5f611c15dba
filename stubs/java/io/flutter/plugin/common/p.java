// Stand-in for the Flutter engine's method-call handler interface.
package io.flutter.plugin.common;

public interface p {
    void onMethodCall(o call, q result);
}
