// Stand-in for appcompat's obfuscated app delegate: its panels, flags and window; q tells the
// window callback that a panel closed, t closes a panel, s tells it that the action bar's menu
// (feature 108) closed. Z holds the features whose panel menus are to be rebuilt (bit 1 <<
// feature), Y whether that rebuild is posted; w(feature) clears that panel's menu so that it is
// built again.
package androidx.appcompat.app;

import android.view.Window;

public class F {
    public D[] L;
    public boolean F;
    public boolean Q;
    public Window l_2;
    public int Z;
    public boolean Y;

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

    public void w(int featureId) {
        for (D panel : L == null ? new D[0] : L) {
            if (panel != null && panel.a == featureId && panel.h != null) {
                panel.h.clear();
            }
        }
    }

    public void t(D panel, boolean doCallback) {
        if (doCallback) {
            q(panel.a, panel, null);
        }
    }
}
