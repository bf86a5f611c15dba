// Stand-in for the coroutines library's obfuscated flow collector: a takes one value, and gives
package kotlinx.coroutines.flow;

// COROUTINE_SUSPENDED when it has to wait.
public interface e {
    Object a(Object value);
}
