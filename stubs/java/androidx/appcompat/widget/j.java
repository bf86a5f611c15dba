// Stand-in for appcompat's obfuscated action menu presenter: its menu and its callback.
package androidx.appcompat.widget;

public class j {
    public androidx.appcompat.view.menu.n c;
    public androidx.appcompat.view.menu.z e;
}
