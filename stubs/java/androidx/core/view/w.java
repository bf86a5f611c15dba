// Stand-in for androidx.core's obfuscated window-insets listener.
package androidx.core.view;

import android.view.View;

public interface w {
    s0 t(View view, s0 insets);
}
