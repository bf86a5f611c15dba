// Stand-in for the Flutter engine's system UI mode, by its name on the channel, with the view
// flags that it sets (a).
package io.flutter.embedding.engine.systemchannels;

import android.view.View;

public enum g {
    LEAN_BACK("SystemUiMode.leanBack", View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION),
    IMMERSIVE("SystemUiMode.immersive", View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE),
    IMMERSIVE_STICKY("SystemUiMode.immersiveSticky", View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY),
    EDGE_TO_EDGE("SystemUiMode.edgeToEdge", View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

    private final String b;
    public final int a;

    g(String name, int flags) {
        this.b = name;
        this.a = flags;
    }

    public static g fromValue(String name) throws NoSuchFieldException {
        for (g mode : values()) if (mode.b.equals(name)) return mode;
        throw new NoSuchFieldException("No such SystemUiMode: " + name);
    }
}
