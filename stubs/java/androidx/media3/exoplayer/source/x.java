// Stand-in for media3's load event info (a type only).
package androidx.media3.exoplayer.source;

public class x {
}
