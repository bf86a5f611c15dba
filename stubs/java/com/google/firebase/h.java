// Stand-in for Firebase's obfuscated app registry: apps by name (a), with their options (b); k
// initializes an app, g finds one, c deletes one.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;

public class h {
    private static final HashMap<String, h> apps = new HashMap<>();
    public final String a;
    public j b;

    public h(String name) {
        this.a = name;
        synchronized (apps) {
            apps.put(name, this);
        }
    }

    public static h k(Context context, j options, String name) {
        synchronized (apps) {
            if (apps.containsKey(name)) throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            h app = new h(name);
            app.b = options;
            return app;
        }
    }

    public static h g(String name) {
        synchronized (apps) {
            h app = apps.get(name);
            if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            return app;
        }
    }

    public void c() {
        synchronized (apps) {
            if (apps.get(a) != this) throw new IllegalStateException("FirebaseApp was deleted");
            apps.remove(a);
        }
    }
}
