// Stand-in for media3's obfuscated snapshot of a media source: its timeline b.
package androidx.media3.exoplayer;

import androidx.media3.common.U;

public final class H {
    public U b;
}
