// Stand-in for an obfuscated androidx.core tag class: b_2 is what it holds (a font request for the
// font fetch; the messenger of a Flutter plug-in's Pigeon registrar, whose codec e() gives); the
// tagged form holds five objects.
package androidx.core.provider;

public class c {
    public final Object b_2;
    public Object c_2;
    public Object d_2;
    public Object e_2;
    public Object f_2;
    public int a_3;

    public c(Object held) {
        this.b_2 = held;
    }

    public c(Object b, Object c, Object d, Object e, Object f, int kind) {
        this(b);
        this.c_2 = c;
        this.d_2 = d;
        this.e_2 = e;
        this.f_2 = f;
        this.a_3 = kind;
    }

    public io.flutter.plugin.common.n e() {
        return io.flutter.plugin.common.l.a_3;
    }
}
