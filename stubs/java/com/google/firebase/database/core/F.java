// Stand-in for the Firebase database's obfuscated sync tree: its listen provider (f_2) and the
package com.google.firebase.database.core;

// queries it listens to.
import com.google.firebase.database.core.view.j;
import java.util.HashSet;

public class F {
    public final E f_2;
    public final HashSet<j> a = new HashSet<>();

    public F(E listenProvider) {
        this.f_2 = listenProvider;
    }

    public static j k(j query) {
        return query;
    }

    public void m(j query) {
        a.remove(query);
    }
}
