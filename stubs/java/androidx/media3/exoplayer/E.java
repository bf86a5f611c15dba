// Stand-in for media3's obfuscated video-size event of the player's listeners: a is the new size.
package androidx.media3.exoplayer;

import androidx.media3.common.e0;

public final class E implements androidx.media3.common.util.g {
    public final e0 a;

    public E(e0 videoSize) {
        this.a = videoSize;
    }

    @Override
    public void invoke(Object listener) {
    }
}
