// Stand-in for an obfuscated Flutter engine helper: c consumes a message that nobody reads (moves
// it to its end).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class z {
    private z() {
    }

    public static void c(ByteBuffer message) {
        if (message != null) {
            message.position(message.limit());
        }
    }
}
