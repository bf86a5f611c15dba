// Stand-in for support-compat's obfuscated result receiver proxy over a remote binder e.
package android.support.v4.os;

import android.os.IBinder;

public class a implements b {
    public IBinder e;

    @Override
    public IBinder asBinder() {
        return e;
    }
}
