// Stand-in for appcompat's obfuscated menu builder callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface l {
    boolean j(n menu, MenuItem item);

    void r(n menu);
}
