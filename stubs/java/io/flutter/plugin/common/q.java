// Stand-in for the Flutter engine's method result: a(result) success, b(code, message, details)
// error, c() not implemented.
package io.flutter.plugin.common;

public interface q {
    void a(Object result);

    void b(String code, String message, Object details);

    void c();
}
