/*
 * Adapts the platform InputContentInfo to the h interface: each method delegates to the wrapped
 * object, and t returns that object itself so d can store it as a Parcelable extra.
 */
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class g implements h {
    public final InputContentInfo a;
    public g(Object obj) {
        // Casts an untyped argument, so anything other than an InputContentInfo fails here with
        // ClassCastException.
        this.a = (InputContentInfo) obj;
    }

    public g(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.a = new InputContentInfo(uri, clipDescription, uri2);
    }

    @Override
    public final Uri g() {
        return this.a.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.a.getDescription();
    }

    @Override
    public final void j() {
        // d calls this first when the read-permission flag bit is set, and rejects the content if
        // it throws.
        this.a.requestPermission();
    }

    @Override
    public final Uri k() {
        return this.a.getLinkUri();
    }

    @Override
    public final Object t() {
        return this.a;
    }
}
