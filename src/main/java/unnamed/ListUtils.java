package unnamed;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The element count places from the end: 1 is the last. */
    public static Object fromEnd(List list, int count) {
        return list.get(list.size() - count);
    }
}
