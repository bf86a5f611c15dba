// Stand-in for media3's media load data: a_3 is its data type.
package androidx.media3.exoplayer.rtsp.reader;

public class g {
    public int a_3;
}
