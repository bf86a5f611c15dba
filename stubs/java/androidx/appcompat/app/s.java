// Stand-in for an obfuscated library holder: b holds its target, c its tag.
package androidx.appcompat.app;

public class s {
    public Object b;
    public final int c;

    public s(Object target, int kind) {
        this.b = target;
        this.c = kind;
    }
}
