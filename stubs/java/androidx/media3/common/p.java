// Stand-in for media3's media format: m is its sample MIME type.
package androidx.media3.common;

public class p {
    public String m;
}
