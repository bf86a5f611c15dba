// Stand-in for appcompat's obfuscated app delegate: its panels, flags and window; q tells the
// window callback that a panel closed, t closes a panel, s tells it that the action bar's menu
// (feature 108) closed.
package androidx.appcompat.app;

import android.view.Window;

public class F {
    public D[] L;
    public boolean F;
    public boolean Q;
    public Window l_2;

    public void q(int featureId, D panel, androidx.appcompat.view.menu.n menu) {
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        Window.Callback callback = l_2.getCallback();
        if (!Q && callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void s(androidx.appcompat.view.menu.n menu) {
        q(108, null, menu);
    }

    public void t(D panel, boolean doCallback) {
        if (doCallback) {
            q(panel.a, panel, null);
        }
    }
}
