// Stand-in for an outlined string helper: k(a, b) joins two strings, handed on to Kotlin's
// Intrinsics.stringPlus.
package unnamed;

public final class e {
    public static String k(String first, String second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
