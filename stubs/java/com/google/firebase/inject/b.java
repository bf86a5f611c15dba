// Stand-in for firebase-components' obfuscated Provider: hands out one value.
package com.google.firebase.inject;

public interface b {
    Object get();
}
