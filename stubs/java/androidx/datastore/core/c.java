// Stand-in for datastore's obfuscated data state: a value at a version.
package androidx.datastore.core;

public class c extends a0 {
    public final Object b;

    public c(Object value, int version) {
        super(version);
        this.b = value;
    }
}
