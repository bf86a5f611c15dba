// Stand-in for the Flutter embedding's fragment: its back-press callback (v).
package io.flutter.embedding.android;

import androidx.activity.OnBackPressedCallback;

public class o extends androidx.fragment.app.Fragment implements e {
    public final OnBackPressedCallback v = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
        }
    };
}
