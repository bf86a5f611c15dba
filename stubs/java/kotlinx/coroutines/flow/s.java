// Stand-in for kotlinx.coroutines' obfuscated state flow, handed on to a real MutableStateFlow;
// a(expect, update) compares and sets, with l.a_3 standing for null.
package kotlinx.coroutines.flow;

public final class s {
    private final MutableStateFlow<Object> a;

    public s(Object initial) {
        this.a = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return a.getValue();
    }

    public boolean a(Object expect, Object update) {
        Object marker = kotlinx.coroutines.flow.internal.l.a_3;
        return a.compareAndSet(expect == marker ? null : expect, update == marker ? null : update);
    }
}
