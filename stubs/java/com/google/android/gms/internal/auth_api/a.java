// Stand-in for Play services' obfuscated binder proxy: h gives a request parcel with the
// interface token, i sends it one-way as the given call (a failed call is thrown unchecked, as its
// Java callers declare no RemoteException), f is the remote binder.
package com.google.android.gms.internal.auth_api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a {
    public final IBinder f;
    private final String g;

    public a(IBinder remote, String descriptor) {
        this.f = remote;
        this.g = descriptor;
    }

    public Parcel h() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(g);
        return data;
    }

    public void i(Parcel data, int code) {
        try {
            f.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
