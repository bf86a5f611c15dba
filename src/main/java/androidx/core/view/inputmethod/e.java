/*
 * Wraps an input connection so that committed content is first offered to the d listener, and
 * reaches the wrapped connection only when that listener returns false.
 */
package androidx.core.view.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class e extends InputConnectionWrapper {
    public final d a;
    public e(InputConnection inputConnection, d listener) {
        // The false flag marks the wrapper as not mutable, so its target connection is fixed here.
        super(inputConnection, false);
        this.a = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        androidx.activity.result.contract.a payload = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            // The payload is built only for non-null content on SDK 25 and above, wrapping a g
            // adapter with the value 3.
            payload = new androidx.activity.result.contract.a(new g(inputContentInfo), 3);
        }
        return a.d(payload, i, bundle) ? true : super.commitContent(inputContentInfo, i, bundle);
    }
}
