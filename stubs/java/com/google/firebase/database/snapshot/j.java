// Stand-in for the Firebase database's obfuscated double leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class j implements v {
    public final Double value;
    private final v priority;

    public j(Double value, v priority) {
        this.value = value;
        this.priority = priority;
    }

    @Override
    public Object getValue() {
        return value;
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
