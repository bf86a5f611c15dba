// Stand-in for androidx.core's obfuscated window insets: a(), b() and c() are the system window
// insets at the bottom, left and right, handed on to the real WindowInsetsCompat.
package androidx.core.view;

public class s0 {
    public final WindowInsetsCompat d;

    public s0(WindowInsetsCompat insets) {
        this.d = insets;
    }

    public int a() {
        return d.getSystemWindowInsetBottom();
    }

    public int b() {
        return d.getSystemWindowInsetLeft();
    }

    public int c() {
        return d.getSystemWindowInsetRight();
    }
}
