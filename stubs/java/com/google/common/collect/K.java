// Stand-in for guava's obfuscated immutable collection base.
package com.google.common.collect;

import java.util.AbstractList;

public abstract class K<E> extends AbstractList<E> {
}
