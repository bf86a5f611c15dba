// Stand-in for androidx.core's obfuscated framework accessibility node provider that hands each
// request on to the compat provider (an S).
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class l extends AccessibilityNodeProvider {
    public final androidx.appcompat.app.S a;

    public l(androidx.appcompat.app.S provider) {
        this.a = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        k info = a.x(virtualViewId);
        return info == null ? null : info.a;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return a.Q(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        k info = a.z(focus);
        return info == null ? null : info.a;
    }
}
