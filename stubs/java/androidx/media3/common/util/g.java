// Stand-in for media3's obfuscated listener-set event: invoke(listener) hands it to one listener.
package androidx.media3.common.util;

public interface g {
    void invoke(Object listener);
}
