// Stand-in for the Firebase database's obfuscated indexed node: the node a, iterated as its
// children's snapshots.
package com.google.firebase.database.snapshot;

import java.util.Iterator;
import java.util.List;

public class m implements Iterable<Object> {
    public final v a;
    private final List<?> children;

    public m(v node, List<?> children) {
        this.a = node;
        this.children = children;
    }

    @Override
    public Iterator<Object> iterator() {
        return ((List<Object>) children).iterator();
    }
}
