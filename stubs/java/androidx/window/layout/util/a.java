// Stand-in for the window library's obfuscated insets helper: a.a(activity) gives the insets of the
// activity's current window (API 30 and later).
package androidx.window.layout.util;

import android.app.Activity;

import androidx.core.view.WindowInsetsCompat;

public final class a {
    public static final a a = new a();

    public WindowInsetsCompat a(Activity activity) {
        return WindowInsetsCompat.toWindowInsetsCompat(activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets());
    }
}
