// Stand-in for androidx.core's consumer interface (Consumer under its obfuscated name).
package androidx.core.util;

public interface a {
    void accept(Object value);
}
