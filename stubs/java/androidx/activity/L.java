// Stand-in for the activity library's obfuscated back-press observer: an OnBackPressedCallback.
package androidx.activity;

public abstract class L extends OnBackPressedCallback {
    public L(boolean enabled) {
        super(enabled);
    }
}
