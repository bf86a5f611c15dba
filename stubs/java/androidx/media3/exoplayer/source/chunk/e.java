// Stand-in for a media3 chunk type (a type only).
package androidx.media3.exoplayer.source.chunk;

public class e {
}
