// Stand-in for the Firebase database's obfuscated priority helper: e the empty (null) priority.
package com.google.firebase.database.snapshot;

public final class k {
    public static final v e = new i();

    private k() {
    }
}
