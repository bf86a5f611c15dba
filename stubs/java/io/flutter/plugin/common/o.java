// Stand-in for the Flutter engine's method call: the method name and its arguments.
package io.flutter.plugin.common;

public final class o {
    public final String a;
    public final Object b;

    public o(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
