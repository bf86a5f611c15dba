// Stand-in for Play services' obfuscated IDynamite loader proxy: calls on the remote loader binder.
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class e extends com.google.android.gms.internal.auth_api.a {
    public e(IBinder remote) {
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public Parcel f(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            f.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    public Object p(com.google.android.gms.dynamic.b context, boolean preferHighest, Long requestStart) throws RemoteException {
        Parcel data = h();
        com.google.android.gms.internal.common.a.c(data, context);
        data.writeInt(preferHighest ? 1 : 0);
        data.writeLong(requestStart == null ? 0L : requestStart);
        Parcel reply = f(data, 7);
        IBinder cursor = reply.readStrongBinder();
        reply.recycle();
        // Wraps the raw reply binder, so o() returns that IBinder; the Play services proxy instead
        // converts it with IObjectWrapper.Stub.asInterface.
        return new com.google.android.gms.dynamic.b(cursor);
    }
}
