// Stand-in for the Firebase database's leaf node: a value with its priority node and no children.
package com.google.firebase.database.snapshot;

public abstract class LeafNode implements v {
    private final v priority;

    protected LeafNode(v priority) {
        this.priority = priority;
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
