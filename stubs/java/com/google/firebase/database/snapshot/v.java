// Stand-in for the Firebase database's obfuscated node: its value, f() its priority node, j() its
// number of children, t(exportFormat) its value as sent to the server, isEmpty() whether it is the
// empty node.
package com.google.firebase.database.snapshot;

public interface v {
    Object getValue();

    v f();

    int j();

    default Object t(boolean exportFormat) {
        return getValue();
    }

    default boolean isEmpty() {
        return false;
    }
}
