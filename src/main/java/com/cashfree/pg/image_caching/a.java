// Stand-in for an obfuscated library class merged from several holders (b_2, c_2, d, tag e).
// e_2 is the image cache: its store b_2 keeps image bytes by key (the store's b) and writes them
// on its executor (the store's c). As a logger, O() tells whether debug lines are logged and
// B(message, args) logs one.
package com.cashfree.pg.image_caching;

import android.util.Log;

import androidx.recyclerview.widget.q;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class a {
    public static final a e_2 = new a(
            new q(0, new ConcurrentHashMap<String, byte[]>(), Executors.newSingleThreadExecutor(), false),
            null, null, 0);

    public Object b_2;
    public Object c_2;
    public Object d;
    public final int e;

    public a(Object b, Object c, Object d, int kind) {
        this.b_2 = b;
        this.c_2 = c;
        this.d = d;
        this.e = kind;
    }

    public static void N() {
    }

    public boolean O() {
        return Log.isLoggable("Firebase", Log.DEBUG);
    }

    public void B(String message, Object args) {
        Log.d("Firebase", message);
    }
}
