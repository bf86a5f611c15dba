// Stand-in for datastore's obfuscated final state.
package androidx.datastore.core;

public class P extends a0 {
    public final Throwable b;

    public P(Throwable error) {
        super(Integer.MAX_VALUE);
        this.b = error;
    }
}
