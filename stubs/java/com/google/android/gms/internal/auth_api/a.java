// Stand-in for Play services' obfuscated binder proxy: h gives a request parcel with the
package com.google.android.gms.internal.auth_api;

// interface token, i sends it one-way as the given call, f is the remote binder.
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

    public void i(Parcel data, int code) throws RemoteException {
        try {
            f.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
