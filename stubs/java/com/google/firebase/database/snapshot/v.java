// Stand-in for the Firebase database's obfuscated node: its value, f() its priority node, j() its
// number of children.
package com.google.firebase.database.snapshot;

public interface v {
    Object getValue();

    v f();

    int j();
}
