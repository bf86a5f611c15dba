// Stand-in for androidx.collection's LRU cache under its obfuscated name: d reads, e puts, handed
// on to the real LruCache.
package androidx.collection;

public class k extends LruCache<Object, Object> {
    public k(int maxSize) {
        super(maxSize);
    }

    public Object d(Object key) {
        return get(key);
    }

    public Object e(Object key, Object value) {
        return put(key, value);
    }
}
