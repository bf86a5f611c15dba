// Stand-in for datastore's obfuscated read-failure state.
package androidx.datastore.core;

public class S extends a0 {
    public final Throwable b;

    public S(Throwable error, int version) {
        super(version);
        this.b = error;
    }
}
