// Stand-in for datastore's obfuscated uninitialized state; b is the one instance.
package androidx.datastore.core;

public final class b0 extends a0 {
    public static final b0 b = new b0();

    private b0() {
        super(-1);
    }
}
