// Stand-in for Play services' obfuscated location client.
package com.google.android.gms.internal.location;

public class h extends com.google.android.gms.common.internal.f {
    public h(Object service, com.google.android.gms.common.d[] features) {
        super(service, features);
    }
}
