// Stand-in for androidx.core's font info: one font of a fetched family (a) and its result code (e).
package androidx.core.provider;

public final class h {
    public final FontsContractCompat.FontInfo a;
    public final int e;

    public h(FontsContractCompat.FontInfo font) {
        this.a = font;
        this.e = font.getResultCode();
    }
}
