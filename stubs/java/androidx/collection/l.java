// Stand-in for androidx.collection's SimpleArrayMap under its obfuscated name (the real map).
package androidx.collection;

public class l extends SimpleArrayMap<Object, Object> {
}
