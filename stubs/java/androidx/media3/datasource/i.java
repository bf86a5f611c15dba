// Stand-in for media3's obfuscated data source exception with a reason code a_3.
package androidx.media3.datasource;

public class i extends java.io.IOException {
    public static final int b = 2000;
    public final int a_3;

    public i(int reason) {
        this.a_3 = reason;
    }
}
