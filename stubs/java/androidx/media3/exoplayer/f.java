// Stand-in for media3's obfuscated decoder counters, held as a monitor and a type.
package androidx.media3.exoplayer;

public class f {
}
