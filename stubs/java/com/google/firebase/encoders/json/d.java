// Stand-in for firebase-encoders' JSON encoder config: the classes that it encodes, each as an
// object of its public fields (a), value encoders (b), a fallback (c), and whether null values are
// left out (d).
package com.google.firebase.encoders.json;

import java.util.Map;

public final class d {
    public final Map<Class<?>, ?> a;
    public final Map<Class<?>, ?> b;
    public final Object c;
    public final boolean d;

    public d(Map<Class<?>, ?> objectEncoders, Map<Class<?>, ?> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallbackEncoder;
        this.d = ignoreNullValues;
    }
}
