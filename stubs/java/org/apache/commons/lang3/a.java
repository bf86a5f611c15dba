// Stand-in for an obfuscated string helper: the text with all whitespace removed.
package org.apache.commons.lang3;

public final class a {
    public static String b(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }
}
