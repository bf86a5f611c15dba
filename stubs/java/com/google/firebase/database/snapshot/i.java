// Stand-in for the Firebase database's obfuscated empty node: no value, no children, its own
// priority.
package com.google.firebase.database.snapshot;

public class i implements v {
    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public v f() {
        return this;
    }

    @Override
    public int j() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
