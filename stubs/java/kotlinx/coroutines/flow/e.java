// Stand-in for the coroutines library's obfuscated flow collector: a takes one value, and gives
// COROUTINE_SUSPENDED when it has to wait.
package kotlinx.coroutines.flow;

public interface e {
    Object a(Object value);
}
