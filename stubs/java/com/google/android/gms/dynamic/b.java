// Stand-in for Play services' obfuscated object wrapper: a binder that carries an object in this
// process; o unwraps it.
package com.google.android.gms.dynamic;

import android.os.Binder;

public class b extends Binder {
    public final Object a;

    public b(Object value) {
        this.a = value;
    }

    public static Object o(Object wrapper) {
        return wrapper instanceof b ? ((b) wrapper).a : null;
    }
}
