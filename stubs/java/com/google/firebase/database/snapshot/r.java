// Stand-in for the Firebase database's obfuscated long leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class r implements v {
    public final Long c;
    private final v priority;

    public r(Long value, v priority) {
        this.c = value;
        this.priority = priority;
    }

    @Override
    public Object getValue() {
        return c;
    }

    @Override
    public v f() {
        return priority;
    }

    @Override
    public int j() {
        return 0;
    }
}
