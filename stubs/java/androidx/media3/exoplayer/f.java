// Stand-in for media3's obfuscated decoder counters, held as a monitor and a type: dropped
// buffers g and rendered output buffers e_2.
package androidx.media3.exoplayer;

public class f {
    public int g;
    public int e_2;
}
