// Stand-in for the Firebase database's obfuscated string leaf node: its value and its priority node.
package com.google.firebase.database.snapshot;

public class A extends LeafNode {
    public final String value;

    public A(String value, v priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
