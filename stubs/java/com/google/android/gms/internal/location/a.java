// Stand-in for gms's obfuscated location client: b(key, methodKey) unregisters the listener of
// the key.
package com.google.android.gms.internal.location;

import java.util.HashSet;
import java.util.Set;

public class a {
    public final Set<com.google.android.gms.common.api.internal.i> a = new HashSet<>();

    public void b(com.google.android.gms.common.api.internal.i key, int methodKey) {
        a.remove(key);
    }
}
