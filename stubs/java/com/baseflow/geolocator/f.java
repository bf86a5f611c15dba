// Stand-in for the geolocator plug-in's obfuscated callback tag class, answering on its result
// (a): kind 5 answers a resized platform view's size; as a position callback, a(location) answers
// the position and b(error) the error.
package com.baseflow.geolocator;

import android.location.Location;

import java.util.HashMap;

public class f {
    public final Object a;
    public final int b;

    public f(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    public void a(int width, int height) {
        HashMap<String, Object> size = new HashMap<>();
        size.put("width", (double) width);
        size.put("height", (double) height);
        ((io.flutter.embedding.engine.systemchannels.n) a).a(size);
    }

    public void a(Location location) {
        HashMap<String, Object> position = new HashMap<>();
        position.put("latitude", location.getLatitude());
        position.put("longitude", location.getLongitude());
        position.put("accuracy", (double) location.getAccuracy());
        position.put("timestamp", location.getTime());
        ((io.flutter.embedding.engine.systemchannels.n) a).a(position);
    }

    public void b(com.baseflow.geolocator.errors.b error) {
        ((io.flutter.embedding.engine.systemchannels.n) a).b(error.toString(), error.toDescription(), null);
    }
}
