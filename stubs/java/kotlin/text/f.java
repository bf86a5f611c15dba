// Stand-in for the Kotlin standard library's obfuscated string helpers, handed on to the real
// kotlin.text.StringsKt: trim, contains (a character or a text), indexOf, split and isBlank.
package kotlin.text;

import java.util.List;

public final class f {
    public static CharSequence j0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean S(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf with Kotlin's default-argument mask: bit 2 defaults the start index to 0. */
    public static int a0(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    /** Splits around any of the delimiters. */
    public static List<String> e0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean Z(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
