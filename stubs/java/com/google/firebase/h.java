// Stand-in for Firebase's obfuscated app registry: apps by name; c deletes one.
package com.google.firebase;

import java.util.HashMap;

public class h {
    private static final HashMap<String, h> apps = new HashMap<>();
    private final String name;

    public h(String name) {
        this.name = name;
        synchronized (apps) {
            apps.put(name, this);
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
            if (apps.get(name) != this) throw new IllegalStateException("FirebaseApp was deleted");
            apps.remove(name);
        }
    }
}
