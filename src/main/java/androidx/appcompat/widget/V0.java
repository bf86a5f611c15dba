/*
 * Forwards focus changes to the SearchView's query-focus listener, naming the SearchView rather
 * than the focused child as the source; nothing happens without a listener.
 */
package androidx.appcompat.widget;

import android.view.View;

public final class V0 implements View.OnFocusChangeListener {
    public final SearchView a;

    public V0(SearchView searchView) {
        this.a = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchView searchView = this.a;
        View.OnFocusChangeListener onFocusChangeListener = searchView.mOnQueryTextFocusChangeListener;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(searchView, z);
        }
    }
}
