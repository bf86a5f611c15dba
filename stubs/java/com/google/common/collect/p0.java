// Stand-in for guava's obfuscated immutable map; g is the empty one.
package com.google.common.collect;

import java.util.Collections;
import java.util.Map;

public final class p0 {
    public static final Map<String, String> g = Collections.emptyMap();
}
