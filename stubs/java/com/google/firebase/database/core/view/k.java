// Stand-in for the Firebase database's obfuscated view: its query (a).
package com.google.firebase.database.core.view;

public class k {
    public final j a;

    public k(j query) {
        this.a = query;
    }
}
