// Stand-in for media3's obfuscated audio track event, held as a type.
package androidx.media3.exoplayer.audio;

public class O {
}
