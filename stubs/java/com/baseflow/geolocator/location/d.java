// Stand-in for the geolocator Flutter plug-in's location client: f is its location request,
// h(request) starts the updates for it (the request kept in started).
package com.baseflow.geolocator.location;

public class d {
    public Object f;
    public Object started;

    public void h(Object request) {
        started = request;
    }
}
