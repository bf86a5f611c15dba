// Stand-in for the Flutter engine's platform views handler interface (the engine hands one in).
package io.flutter.embedding.engine.systemchannels;

public interface m {
    void a(j request);

    long r(j request);

    void i(int viewId, double top, double left);

    void k(l request, com.baseflow.geolocator.f onComplete);

    void m(int viewId);

    void c(boolean yes);

    void f(k touch);

    void e(int viewId, int direction);

    void q(int viewId);
}
