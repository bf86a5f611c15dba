// Stand-in for androidx.core's obfuscated image tint helper, handed on to ImageViewCompat.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class g {
    public static void c(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
