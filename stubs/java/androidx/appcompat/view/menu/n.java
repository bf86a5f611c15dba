// Stand-in for appcompat's obfuscated menu: a MenuBuilder whose k() is its root menu and c(all)
// closes it; w() holds back and v() lets through its items-changed updates.
package androidx.appcompat.view.menu;

import android.content.Context;

public class n extends MenuBuilder {
    public n(Context context) {
        super(context);
    }

    public n k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
        close(closeAllMenus);
    }

    public void w() {
        stopDispatchingItemsChanged();
    }

    public void v() {
        startDispatchingItemsChanged();
    }
}
