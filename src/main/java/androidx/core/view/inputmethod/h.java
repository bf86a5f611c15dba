/*
 * Describes committed content: its URI, description, permission request, link URI and raw platform
 * object.
 */
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface h {
    Uri g();

    ClipDescription getDescription();

    void j();
    
    Uri k();

    Object t();
}
