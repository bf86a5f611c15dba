// Stand-in for the standard library's obfuscated continuation type.
package kotlin.coroutines;

public interface f {
}
