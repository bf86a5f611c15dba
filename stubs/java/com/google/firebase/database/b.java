// Stand-in for the Firebase database's obfuscated data snapshot (a type that tasks complete with):
// the reference b of its location and its indexed node a.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.m;

public class b {
    public final h b;
    public final m a;

    public b() {
        this(null, null);
    }

    public b(h ref, m node) {
        this.b = ref;
        this.a = node;
    }
}
