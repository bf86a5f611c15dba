// Stand-in for the geolocator plug-in's obfuscated callback tag class; kind 5 answers a resized
// platform view's size on its result.
package com.baseflow.geolocator;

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
}
