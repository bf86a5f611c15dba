// Stand-in for the Kotlin standard library's obfuscated string helpers, handed on to the real
// kotlin.text.StringsKt: replace every occurrence, startsWith.
package kotlin.text;

public final class n {
    public static String O(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean P(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
