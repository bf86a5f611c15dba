// Stand-in for media3's media period id (a type only).
package androidx.media3.exoplayer.source;

public class F {
}
