// Stand-in for the Kotlin standard library's obfuscated string helper: replace every occurrence,
// handed on to the real kotlin.text.StringsKt.replace.
package kotlin.text;

public final class n {
    public static String O(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
