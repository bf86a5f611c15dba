package androidx.appcompat.widget;

import android.view.View;

public final class X0 implements View.OnClickListener {
    public final SearchView a;

    public X0(SearchView searchView) {
        this.a = searchView;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.a;
        SearchView.SearchAutoComplete searchAutoComplete = searchView.mSearchSrcTextView;
        // Dispatch depends on which child was clicked, and each branch returns, so only one action
        // runs. The search button expands the view, focuses the field and shows the keyboard; the
        // voice button starts the web-search or recognizer intent of the searchable info.
        if (view == searchView.mSearchButton) {
            searchView.onSearchClicked();
            return;
        } else if (view == searchView.mCloseButton) {
            searchView.onCloseClicked();
            return;
        } else if (view == searchView.mGoButton) {
            searchView.onSubmitQuery();
            return;
        } else if (view == searchView.mVoiceButton) {
            searchView.onVoiceClicked();
            return;
        } else if (view == searchAutoComplete) {
            searchView.forceSuggestionQuery();
        }
    }
}
