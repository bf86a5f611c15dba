package unnamed;

/** String joining helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
