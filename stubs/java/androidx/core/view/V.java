// Stand-in for androidx.core's view helpers (ViewCompat under its obfuscated name).
package androidx.core.view;

import java.util.WeakHashMap;

public final class V {
    public static WeakHashMap a;
}
