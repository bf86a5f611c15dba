// Stand-in for the Firebase database's path: e() gives its segments; isEmpty() whether it has none;
// d is the root; it reads as /a/b.
package com.google.firebase.database.core;

import java.util.ArrayList;

public class i {
    public static final i d = new i("");

    private final ArrayList<String> segments = new ArrayList<>();

    public i(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public String toString() {
        return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
    }

    public ArrayList e() {
        return new ArrayList<>(segments);
    }
}
