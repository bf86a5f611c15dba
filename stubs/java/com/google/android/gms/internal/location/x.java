// Stand-in for Play services' obfuscated location service proxy.
package com.google.android.gms.internal.location;

import android.os.IBinder;

public class x extends com.google.android.gms.internal.auth_api.a {
    public x(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
