// Stand-in for appcompat's obfuscated drag-to-open listener: d is the view it listens on.
package androidx.appcompat.widget;

import android.view.View;

public class A0 {
    public final View d;

    public A0(View view) {
        this.d = view;
    }
}
