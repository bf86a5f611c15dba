// Stand-in for guava's function interface.
package com.google.common.base;

public interface g {
    Object apply(Object input);
}
