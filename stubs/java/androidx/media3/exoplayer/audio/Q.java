// Stand-in for media3's obfuscated audio renderer: F0 is its event dispatcher.
package androidx.media3.exoplayer.audio;

public class Q {
    public o F0;
}
