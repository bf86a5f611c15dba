// Stand-in for the Firebase database's obfuscated tracked query: whether it is complete (e).
package com.google.firebase.database.core.persistence;

public class d {
    public final boolean e;

    public d(boolean complete) {
        this.e = complete;
    }
}
