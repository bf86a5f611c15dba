// Stand-in for an obfuscated androidx.core holder: b_2 is what it holds (a font request for the
// font fetch; the messenger of a Flutter plug-in's Pigeon registrar, whose codec e() gives).
package androidx.core.provider;

public class c {
    public final Object b_2;

    public c(Object held) {
        this.b_2 = held;
    }

    public io.flutter.plugin.common.n e() {
        return io.flutter.plugin.common.l.a_3;
    }
}
