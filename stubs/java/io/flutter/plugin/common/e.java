// Stand-in for the Flutter engine's binary reply: receives the reply to a message (null when the
// channel has no handler or the call is not implemented).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface e {
    void a(ByteBuffer reply);
}
