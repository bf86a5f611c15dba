// Stand-in for androidx.browser's obfuscated wrapper that turns a session callback into the
// binder callback (ICustomTabsCallback) a custom-tabs service talks to; the session's events are
// not used, so it answers none of them.
package androidx.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

public final class d extends ICustomTabsCallback.Stub {
    public final Object callback;

    public d(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
    }
}
