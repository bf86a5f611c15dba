// Stand-in for the Firebase database's obfuscated long leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class r extends LeafNode {
    public final Long c;

    public r(Long value, v priority) {
        super(priority);
        this.c = value;
    }

    @Override
    public Object getValue() {
        return c;
    }
}
