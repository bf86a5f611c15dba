// Stand-in for appcompat's obfuscated panel state: the panel's feature id and its menu.
package androidx.appcompat.app;

public class D {
    public int a;
    public androidx.appcompat.view.menu.n h;
}
