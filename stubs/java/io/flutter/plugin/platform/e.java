// Stand-in for the Flutter embedding's system UI listener: keeps the flags that the system shows.
package io.flutter.plugin.platform;

import android.view.View;
import androidx.core.app.W;

public class e implements View.OnSystemUiVisibilityChangeListener {
    private final W a;

    public e(W plugin, View decorView) {
        this.a = plugin;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        a.c = visibility;
    }
}
