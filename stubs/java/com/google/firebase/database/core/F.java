// Stand-in for the Firebase database's obfuscated sync tree: its listen provider (f_2) and the
// queries it listens to; g runs a step of it as one transaction of its persistence and gives the
// step's result.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.j;

import java.util.HashSet;
import java.util.concurrent.Callable;

public class F {
    public static class Persistence {
        public Object h(Callable<?> step) {
            try {
                return step.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final E f_2;
    public final HashSet<j> a = new HashSet<>();
    public final Persistence g = new Persistence();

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
