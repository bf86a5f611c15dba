// TEMPORARY stand-in for src/main/java/app/callbacks2/WebViewFragment.kt (the payment screen's
// issue) until that file is in the build: the fragment type that ModalWebViewClient mode 0 and
// ViewStateObserver kind 0 take. Delete this file when WebViewFragment.kt is brought in.
package app.callbacks2;

import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
}
