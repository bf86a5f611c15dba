// Stand-in for appcompat's obfuscated toolbar action bar: the window callback and the toolbar
// wrapper whose toolbar tells whether its overflow menu shows; w() is the toolbar's menu.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class T {
    public Window.Callback b;
    public Wrapper a;
    public Menu menu;

    public Menu w() {
        return menu;
    }

    public static class Wrapper {
        public Toolbar a_3;
    }

    public static class Toolbar {
        public boolean a;

        public boolean o() {
            return a;
        }
    }
}
