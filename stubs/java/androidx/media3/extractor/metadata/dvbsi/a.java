// Stand-in for media3's obfuscated DVB application info entry: control code a and URL b.
package androidx.media3.extractor.metadata.dvbsi;

public final class a {
    public final int a;
    public final String b;

    public a(int controlCode, String url) {
        this.a = controlCode;
        this.b = url;
    }
}
