// Stand-in for firebase-components' obfuscated component: its name (a_3), provided interfaces (b),
// dependencies (c), instantiation (d), type (e), factory (f) and published events (g).
package com.google.firebase.components;

import java.util.Set;

public class b<T> {
    public final String a_3;
    public final Set<Class<? super T>> b;
    public final Set<Object> c;
    public final int d;
    public final int e;
    public final Object f;
    public final Set<Object> g;

    public b(String a_3, Set<Class<? super T>> b, Set<Object> c, int d, int e, Object f, Set<Object> g) {
        this.a_3 = a_3;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
