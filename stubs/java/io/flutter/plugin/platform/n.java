// Stand-in for the Flutter embedding's platform channel handler: haptics, system UI overlays and
// modes, navigation pop and the clipboard, on the activity of its plug-in (b_2).
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import androidx.core.app.W;
import java.util.ArrayList;

public class n {
    public final W b_2;

    public n(W plugin) {
        this.b_2 = plugin;
    }

    private Activity activity() {
        return (Activity) b_2.b_2;
    }

    public void l(io.flutter.embedding.engine.systemchannels.e type) {
        activity().getWindow().getDecorView().performHapticFeedback(type.a);
    }

    public void h(ArrayList overlays) {
        b_2.c = (overlays.contains("SystemUiOverlay.top") ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN)
                | (overlays.contains("SystemUiOverlay.bottom") ? 0 : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        b_2.e();
    }

    public void j(io.flutter.embedding.engine.systemchannels.g mode) {
        b_2.c = mode.a;
        b_2.e();
    }

    /**
     * This stub always finishes the activity, whereas Flutter's plugin first offers the pop to its
     * delegate or to the activity's back-press dispatcher.
     */
    public void g() {
        activity().finish();
    }

    public CharSequence d(io.flutter.embedding.engine.systemchannels.c format) {
        ClipboardManager clipboard = (ClipboardManager) activity().getSystemService("clipboard");
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(activity());
    }
}
