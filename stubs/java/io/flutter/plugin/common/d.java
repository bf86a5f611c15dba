// Stand-in for the Flutter engine's binary message handler: handles a message that arrives on the
// channel it is registered for and answers through the reply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface d {
    void n(ByteBuffer message, io.flutter.embedding.engine.dart.f reply);
}
