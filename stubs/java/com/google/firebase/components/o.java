// Stand-in for firebase-components' obfuscated lazy set: providers wait in a until the values are
package com.google.firebase.components;

// wanted, then each new one is resolved straight into b.
import java.util.HashSet;
import java.util.Set;

public class o {
    public final Set<Object> a = new HashSet<>();
    public Set<Object> b;
}
