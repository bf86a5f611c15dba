// Stand-in for the Kotlin standard library's obfuscated map helper: D(pairs) and F(pairs) are
// mapOf(pairs), handed on to MapsKt.mapOf.
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class u {
    public static Map<Object, Object> D(Pair<?, ?>... pairs) {
        return MapsKt.mapOf((Pair<Object, Object>[]) pairs);
    }

    public static Map<Object, Object> F(Pair<?, ?>... pairs) {
        return MapsKt.mapOf((Pair<Object, Object>[]) pairs);
    }
}
