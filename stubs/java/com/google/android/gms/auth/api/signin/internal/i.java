// Stand-in for an obfuscated gms tag class that holds its target.
package com.google.android.gms.auth.api.signin.internal;

public class i {
    public final Object a;
    public final int b;

    public i(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }
}
