// Stand-in for the Firebase database's obfuscated reference to a location: o() is its key, d the
// repo of its database.
package com.google.firebase.database;

import com.google.firebase.database.core.o;

public class h {
    private final String key;
    public o d;

    public h(String key) {
        this.key = key;
    }

    public String o() {
        return key;
    }
}
