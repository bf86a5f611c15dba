// Stand-in for the Firebase database's obfuscated boolean leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class BooleanNode implements v {
    public final Boolean value;
    private final v priority;

    public BooleanNode(Boolean value, v priority) {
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
