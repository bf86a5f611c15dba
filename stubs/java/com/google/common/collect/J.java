// Stand-in for guava's obfuscated immutable list builder: a(element) adds, f() builds.
package com.google.common.collect;

import java.util.ArrayList;

public final class J {
    private final ArrayList<Object> items;

    public J(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public J a(Object element) {
        items.add(element);
        return this;
    }

    public N<String> f() {
        return new N<>(items.toArray());
    }
}
