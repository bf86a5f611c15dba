// Stand-in for the obfuscated custom-tabs service proxy over the browser's binder e, handed on to
// androidx.browser's ICustomTabsService: warm-up (h), new session (f), may-launch URL (e).
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public final class b implements d {
    public IBinder e;

    private ICustomTabsService service() {
        return ICustomTabsService.Stub.asInterface(e);
    }

    public boolean h() throws RemoteException {
        return service().warmup(0L);
    }

    public boolean f(androidx.browser.customtabs.d callback) throws RemoteException {
        return service().newSession(callback);
    }

    public boolean e(androidx.browser.customtabs.d callback, Uri url, Bundle extras) throws RemoteException {
        return service().mayLaunchUrl(callback, url, extras, null);
    }

    @Override
    public IBinder asBinder() {
        return e;
    }
}
