// Stand-in for the Firebase database's obfuscated reference to a location: o() is its key.
package com.google.firebase.database;

public class h {
    private final String key;

    public h(String key) {
        this.key = key;
    }

    public String o() {
        return key;
    }
}
