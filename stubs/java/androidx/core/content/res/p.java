// Stand-in for androidx.core's obfuscated font loader, handed on to ResourcesCompat.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class p {
    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
