// Stand-in for an obfuscated appcompat holder; the OTP custom-tabs connection keeps its client in
// it: the browser's service (b_2) and its component (c_2).
package androidx.appcompat.app;

public final class u {
    public final Object b_2;
    public final Object c_2;

    public u(int kind, Object first, Object second, boolean flag) {
        this.b_2 = first;
        this.c_2 = second;
    }
}
