// Stand-in for androidx.core's obfuscated accessibility view command.
package androidx.core.view.accessibility;

import android.view.View;

public interface u {
    boolean a(View view);
}
