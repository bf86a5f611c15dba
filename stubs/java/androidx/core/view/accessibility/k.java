// Stand-in for androidx.core's obfuscated accessibility node info: wraps the framework's.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class k {
    public AccessibilityNodeInfo a;
}
