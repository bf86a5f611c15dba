// Stand-in for vectordrawable's obfuscated loader of an animated vector drawable, handed on to
// AnimatedVectorDrawableCompat.
package androidx.vectordrawable.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class g {
    public static Drawable a(Context context, int id) {
        return AnimatedVectorDrawableCompat.create(context, id);
    }
}
