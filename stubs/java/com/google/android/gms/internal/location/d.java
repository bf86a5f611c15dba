// Stand-in for Play services' obfuscated location callback binder: the service's call back
// completes the task (with a Location when one is sent).
package com.google.android.gms.internal.location;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;

public class d extends Binder {
    private final int a;
    private final com.google.android.gms.tasks.h b;

    public d(int kind, com.google.android.gms.tasks.h task) {
        this.a = kind;
        this.b = task;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        b.d(com.google.android.gms.internal.location.b.a(data, Location.CREATOR));
        return true;
    }
}
