// Stand-in for datastore's obfuscated state: a is its version.
package androidx.datastore.core;

public abstract class a0 {
    public final int a;

    protected a0(int version) {
        this.a = version;
    }
}
