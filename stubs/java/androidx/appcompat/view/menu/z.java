// Stand-in for appcompat's obfuscated menu presenter callback.
package androidx.appcompat.view.menu;

public interface z {
    void c(n menu, boolean allMenusAreClosing);

    boolean l(n subMenu);
}
