// Stand-in for the Firebase database's obfuscated string leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class A implements v {
    public final String value;
    private final v priority;

    public A(String value, v priority) {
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
