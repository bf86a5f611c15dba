// Stand-in for the obfuscated ContextCompat helpers, handed on to androidx's ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class g {
    /** 0 when the permission is granted. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
