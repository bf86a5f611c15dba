// Stand-in for the Firebase database's obfuscated iterator adapter: hands on to the iterator it
// wraps.
package com.google.firebase.database.collection;

import java.util.Iterator;

public class e implements Iterator<Object> {
    private final Iterator<?> source;

    public e(Iterator<?> source, int kind) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
