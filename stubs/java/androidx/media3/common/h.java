// Stand-in for media3's obfuscated constants: a is the nil UUID.
package androidx.media3.common;

import java.util.UUID;

public final class h {
    public static final UUID a = new UUID(0L, 0L);
}
