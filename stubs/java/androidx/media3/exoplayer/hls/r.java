// Stand-in for media3's obfuscated HLS sample stream wrapper: its callback c refers to the media
// source b.
package androidx.media3.exoplayer.hls;

public final class r {
    public final Callback c = new Callback();

    public static final class Callback {
        public Object b;
    }
}
