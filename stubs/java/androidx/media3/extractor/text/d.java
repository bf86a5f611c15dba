// Stand-in for media3's obfuscated subtitle interface.
package androidx.media3.extractor.text;

import java.util.List;

public interface d {
    int a(long timeUs);

    long h(int index);

    List<?> l(long timeUs);

    int o();
}
