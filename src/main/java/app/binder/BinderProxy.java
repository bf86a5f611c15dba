/*
 * Wraps an IBinder so that asBinder hands BinderInterface callers the exact binder given at
 * construction.
 */
package app.binder;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
