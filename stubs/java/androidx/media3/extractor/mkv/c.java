// Stand-in for media3's obfuscated Matroska track: the fields that the element parser sets.
package androidx.media3.extractor.mkv;

/**
 * Only the fields are kept here, while media3's track also has methods, such as its output set-up.
 */
public class c {
    public Object Y;
    public String b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public byte[] i;
    public androidx.media3.extractor.G j;
    public byte[] k;
    public int m;
    public int n;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    public int x;
    public int z;
    public int A;
    public int B;
    public int C;
    public int D;
    public int P;
    public int Q;
    public long S;
    public long T;
    public boolean V;
    public boolean W;
    public boolean y;
    public byte[] O;
    public byte[] w;
}
