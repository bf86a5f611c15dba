package app.callbacks2;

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

/**
 * One observer class serves several LiveData sources. kind decides how both target and the value
 * are cast, so kind and target must be passed as a matching pair; a mismatch throws
 * ClassCastException on the first change.
 */
public final class ViewStateObserver implements Observer {

    public final int kind;

    public final Object target;

    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                UiEvent event = (UiEvent) obj;
                if (event instanceof MessageEvent) {
                    String str = ((MessageEvent) event).message;
                    // requireActivity throws IllegalStateException once the fragment is detached.
                    // Events that are not MessageEvent are dropped.
                    webViewFragment.requireActivity().runOnUiThread(new TaskRunner(1, webViewFragment, str));
                }
                return;
            case 1:
                com.payu.ui.view.customViews.c customView = (com.payu.ui.view.customViews.c) this.target;
                Boolean bool = (Boolean) obj;
                Button button = customView.t;
                // A null value throws here on unboxing; only the default branch tolerates null.
                if (bool.booleanValue()) {
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    if (button == null) {
                        button = null;
                    }
                    viewUtils.enableView(button);
                } else {
                    ViewUtils viewUtils2 = ViewUtils.INSTANCE;
                    if (button == null) {
                        button = null;
                    }
                    viewUtils2.disableView(button);
                }
                return;
            case 2:
                k uiCallback = (k) this.target;
                String str2 = (String) obj;
                boolean z = true;
                // Null and empty strings both hide the layout (8 is View.GONE). Only a non-empty
                // string shows it (0 is View.VISIBLE) and sets the text.
                if (str2 != null && str2.length() != 0) {
                    z = false;
                }
                if (z) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) uiCallback.c_2;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                        return;
                    }
                    return;
                }
                ConstraintLayout constraintLayout2 = (ConstraintLayout) uiCallback.c_2;
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(0);
                }
                TextView textView = (TextView) uiCallback.b_2;
                if (textView != null) {
                    textView.setText(str2);
                    return;
                }
                return;
            default:
                B2bPgActivity b2bPgActivity = (B2bPgActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                int i = B2bPgActivity.defaultResultCode;
                // Null leaves the progress bar unchanged. true shows it and false removes it from
                // layout.
                if (bool2 != null) {
                    b2bPgActivity.findViewById(com.valdano.intent.sdk.IdResources.progressBar).setVisibility(bool2.booleanValue() ? 0 : 8);
                    return;
                }
                return;
        }
    }
}
