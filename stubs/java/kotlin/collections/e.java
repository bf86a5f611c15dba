// Stand-in for the Kotlin standard library's obfuscated ArrayAsCollection: a read-only collection
// over an array, handed on to java.util.Arrays.asList.
package kotlin.collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class e extends AbstractCollection<Object> {
    private final List<Object> values;

    public e(Object[] values, boolean isVarargs) {
        this.values = Arrays.asList(values);
    }

    @Override
    public Iterator<Object> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
