// Stand-in for media3's consumer interface.
package androidx.media3.common.util;

public interface c {
    void accept(Object value);
}
