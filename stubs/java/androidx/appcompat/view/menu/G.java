// Stand-in for appcompat's obfuscated submenu: a menu whose root is its parent's root.
package androidx.appcompat.view.menu;

import android.content.Context;

public class G extends n {
    public n z;

    public G(Context context, n parent) {
        super(context);
        this.z = parent;
    }

    @Override
    public n k() {
        return z.k();
    }
}
