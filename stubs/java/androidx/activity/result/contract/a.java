// Stand-in for an obfuscated library class merged from several callbacks (target b, tag c); as a
// future's completer, o fails the future b.
package androidx.activity.result.contract;

public class a {
    public Object b;
    public final int c;

    public a(Object target, int kind) {
        this.b = target;
        this.c = kind;
    }

    public boolean o(Throwable t) {
        androidx.concurrent.futures.h future = (androidx.concurrent.futures.h) b;
        if (!androidx.concurrent.futures.h.f.h(future, null, new androidx.concurrent.futures.h.Failure(t))) return false;
        androidx.concurrent.futures.h.d(future);
        return true;
    }
}
