// Stand-in for the Firebase database's obfuscated iterator over a snapshot's children: each item of
// the node's iterator is a child snapshot.
package com.google.firebase.database;

import java.util.Iterator;

public class a implements Iterator<Object> {
    private final Iterator<?> children;

    public a(b snapshot, Iterator<?> children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public Object next() {
        return children.next();
    }
}
