// Stand-in for guava's obfuscated immutable list: A(collection) copies, b is the empty list.
package com.google.common.collect;

import java.util.Collection;

public class N<E> extends K<E> {
    public static final N b = new N(new Object[0]);

    private final Object[] items;

    N(Object[] items) {
        this.items = items;
    }

    public static <E> N<E> A(Collection<? extends E> items) {
        return items instanceof N ? (N<E>) items : new N<>(items.toArray());
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
