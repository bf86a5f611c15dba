/*
 * One Observer class serves four unrelated screens: the kind given at construction decides how
 * target is cast and what onChanged does with each emitted value. Kind 0 forwards message events
 * to a task run on a fragment's UI thread. Kind 1 enables or disables a send button, and kind 2
 * shows or hides an error banner with its text. Every other kind toggles a progress bar. The
 * target must have the type its kind expects, or the cast throws ClassCastException on the first
 * emission.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.dispatch.TaskRunner;
import app.events.MessageEvent;
import app.events.UiEvent;

import com.payu.ui.k;
import com.payu.ui.model.utils.ViewUtils;
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

public final class ViewStateObserver implements Observer {

    public final int kind;

    public final Object target;

    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                UiEvent event = (UiEvent) obj;
                // Other UiEvent subtypes are ignored. Posting through runOnUiThread keeps the view
                // work on the main thread, and requireActivity throws if the fragment has no
                // activity when the event arrives.
                if (event instanceof MessageEvent) {
                    String message = ((MessageEvent) event).message;
                    webViewFragment.requireActivity().runOnUiThread(new TaskRunner(1, webViewFragment, message));
                }
                return;
            case 1:
                com.payu.ui.view.customViews.c customView = (com.payu.ui.view.customViews.c) this.target;
                Boolean enabled = (Boolean) obj;
                Button button = customView.sendButton;
                // The Boolean is unboxed here, so a null value throws NullPointerException, unlike
                // the default branch, which checks for null first.
                if (enabled) {
                    ViewUtils.INSTANCE.enableView(button);
                } else {
                    ViewUtils.INSTANCE.disableView(button);
                }
                return;
            case 2:
                k uiCallback = (k) this.target;
                String text = (String) obj;
                boolean isEmpty = true;
                // Null and empty strings both hide the layout. Only a non-empty string shows it and
                // sets the text.
                if (text != null && text.length() != 0) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    ConstraintLayout layout = (ConstraintLayout) uiCallback.errorBanner;
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                    return;
                }
                ConstraintLayout layout = (ConstraintLayout) uiCallback.errorBanner;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
                // The banner and the text view are null-checked separately, so a missing text view
                // still lets the banner appear.
                TextView textView = (TextView) uiCallback.errorText;
                if (textView != null) {
                    textView.setText(text);
                }
                return;
            default:
                B2bPgActivity b2bPgActivity = (B2bPgActivity) this.target;
                Boolean loading = (Boolean) obj;
                // A null value leaves the progress bar as it was; true shows it, and false removes
                // it from layout with GONE.
                if (loading != null) {
                    b2bPgActivity.findViewById(com.valdano.intent.sdk.IdResources.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
                }
                return;
        }
    }
}
