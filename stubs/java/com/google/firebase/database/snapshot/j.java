// Stand-in for the Firebase database's obfuscated double leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class j extends LeafNode {
    public final Double value;

    public j(Double value, v priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
