// Stand-in for an obfuscated kotlinx.coroutines flow collector interface.
package kotlinx.coroutines.flow;

public interface d {
}
