// Stand-in for media3's obfuscated audio event dispatcher: events go to the player's component
// listener b on the handler a; with no handler they are dropped.
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import androidx.media3.exoplayer.F;

public final class o {
    public final Handler a;
    public final F b;

    public o(Handler handler, F listener) {
        this.a = handler;
        this.b = listener;
    }
}
