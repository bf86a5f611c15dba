// Stand-in for firebase-components' obfuscated optional provider: a slot that a late provider fills
// once, handing it to the waiting handler.
package com.google.firebase.components;

import com.google.firebase.inject.b;

public class p {
    public static final b d = () -> null;
    public com.google.firebase.inject.a a;
    public b b = d;

    public p(com.google.firebase.inject.a handler) {
        this.a = handler;
    }
}
