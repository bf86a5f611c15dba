// Stand-in for the Firebase database's obfuscated boolean leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class BooleanNode extends LeafNode {
    public final Boolean value;

    public BooleanNode(Boolean value, v priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
