// Stand-in for the Flutter engine's message codec interface: a(message) encodes, b(bytes) decodes.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface n {
    ByteBuffer a(Object message);

    Object b(ByteBuffer message);
}
