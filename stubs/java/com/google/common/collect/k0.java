// Stand-in for guava's obfuscated array-backed immutable list; e_2 is the empty one.
package com.google.common.collect;

public final class k0<E> extends N<E> {
    public static final k0 e_2 = new k0(new Object[0]);

    k0(Object[] items) {
        super(items);
    }
}
