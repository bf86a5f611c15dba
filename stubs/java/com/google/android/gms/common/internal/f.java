// Stand-in for Play services' obfuscated service client: its bound service (p) and the features
// that the service advertises (j).
package com.google.android.gms.common.internal;

public class f {
    private final Object a;
    private final com.google.android.gms.common.d[] b;

    public f(Object service, com.google.android.gms.common.d[] features) {
        this.a = service;
        this.b = features;
    }

    public Object p() {
        return a;
    }

    public com.google.android.gms.common.d[] j() {
        return b;
    }
}
