// Stand-in for datastore's obfuscated collector wrapper: hands each value on to its collector.
package androidx.datastore.core;

public class s implements kotlinx.coroutines.flow.e {
    public final kotlinx.coroutines.flow.e a;
    public final int b;

    public s(kotlinx.coroutines.flow.e collector, int kind) {
        this.a = collector;
        this.b = kind;
    }

    @Override
    public Object a(Object value) {
        return a.a(value);
    }
}
