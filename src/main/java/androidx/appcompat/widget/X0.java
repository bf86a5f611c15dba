package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class X0 implements View.OnClickListener {
    public final SearchView a;

    public X0(SearchView searchView) {
        this.a = searchView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        Context context;
        SearchView searchView = this.a;
        SearchView.SearchAutoComplete searchAutoComplete = searchView.p;
        // Dispatch depends on which child was clicked, and each branch returns, so only one action
        // runs.
        if (view == searchView.t) {
            searchView.w(false);
            searchAutoComplete.requestFocus();
            searchAutoComplete.setImeVisibility(true);
            // The external listener M runs after focus and the keyboard have been requested.
            View.OnClickListener onClickListener = searchView.M;
            if (onClickListener != null) {
                onClickListener.onClick(searchView);
                return;
            }
            return;
        } else if (view == searchView.v) {
            searchView.m();
            return;
        } else if (view == searchView.u) {
            searchView.q();
            return;
        } else if (view == searchView.w) {
            SearchableInfo searchableInfo = searchView.d0;
            if (searchableInfo != null) {
                try {
                    if (searchableInfo.getVoiceSearchLaunchWebSearch()) {
                        // The web-search intent is built from H. It carries the search activity's
                        // short component name as calling_package, or null when there is none.
                        Intent webSearchIntent = new Intent(searchView.H);
                        ComponentName searchActivity = searchableInfo.getSearchActivity();
                        webSearchIntent.putExtra("calling_package", searchActivity == null ? null : searchActivity.flattenToShortString());
                        context = searchView.getContext();
                        intent = webSearchIntent;
                    } else if (searchableInfo.getVoiceSearchLaunchRecognizer()) {
                        Intent recognizerIntent = searchView.k(searchView.I, searchableInfo);
                        context = searchView.getContext();
                        intent = recognizerIntent;
                    } else {
                        // If neither voice mode is enabled, nothing is launched.
                        return;
                    }
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Log.w("SearchView", "Could not find voice search activity");
                    return;
                }
            } else {
                return;
            }
        } else if (view == searchAutoComplete) {
            searchView.l();
        }
    }
}
