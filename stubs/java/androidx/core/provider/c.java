// Stand-in for an obfuscated androidx.core holder: b_2 is what it holds (a font request for the
// font fetch).
package androidx.core.provider;

public class c {
    public final Object b_2;

    public c(Object held) {
        this.b_2 = held;
    }
}
