// Stand-in for the Kotlin standard library's obfuscated EmptyList: a is the empty list, handed on
// to kotlin.collections.CollectionsKt.emptyList.
package kotlin.collections;

import java.util.List;

public final class r {
    public static final List a = CollectionsKt.emptyList();

    private r() {
    }
}
