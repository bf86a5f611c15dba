// Stand-in for an obfuscated library error thrown for an unexpected enum value.
package androidx.fragment.app;

public class F extends RuntimeException {
}
