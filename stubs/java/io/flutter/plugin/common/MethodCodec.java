// Stand-in for the Flutter engine's method codec interface, which the method channel r takes:
// a(call) and b(bytes) encode and decode a method call, c(result) and d(code, message, details)
// encode a success or error envelope, e(envelope) decodes one.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer a(o call);

    o b(ByteBuffer message);

    ByteBuffer c(Object result);

    ByteBuffer d(String code, String message, Object details);

    Object e(ByteBuffer envelope);
}
