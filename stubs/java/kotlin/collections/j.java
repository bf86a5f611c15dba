// Stand-in for the Kotlin standard library's obfuscated listOf(vararg): x(values) is a list of
// the values, handed on to kotlin.collections.ArraysKt.asList.
package kotlin.collections;

import java.util.List;

public final class j {
    public static List x(Object[] values) {
        return ArraysKt.asList(values);
    }
}
