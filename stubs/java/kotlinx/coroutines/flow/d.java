// Stand-in for the coroutines library's obfuscated flow: b collects it into a collector.
package kotlinx.coroutines.flow;

public interface d {
    Object b(e collector, kotlin.coroutines.f frame);
}
