// Stand-in for the Flutter embedding's platform plug-in (under an obfuscated androidx name): its
// activity (b_2), its fragment delegate (d_2) and the system UI flags it applies (c).
package androidx.core.app;

import android.app.Activity;
import android.os.Build;

public class W {
    public final Object b_2;
    public Object d_2;
    public int c;

    public W(Activity activity) {
        this.b_2 = activity;
    }

    public void e() {
        ((Activity) b_2).getWindow().getDecorView().setSystemUiVisibility(c);
    }

    public void b(com.payu.custombrowser.wrapper.b style) {
        android.view.Window window = ((Activity) b_2).getWindow();
        if (style.a != null) window.setStatusBarColor(style.a);
        if (style.b != null) window.setNavigationBarColor(style.b);
    }
}
