// Stand-in for firebase-components' obfuscated lazy set: providers wait in a until the values are
// wanted, then each new one is resolved straight into b.
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

public class o {
    public final Set<Object> a = new HashSet<>();
    public Set<Object> b;
}
