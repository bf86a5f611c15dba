// Stand-in for the Kotlin standard library's obfuscated collection helper: z(items) is the size of
// a collection, or 10, handed on to CollectionsKt.collectionSizeOrDefault.
package kotlin.collections;

public final class k {
    public static int z(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
