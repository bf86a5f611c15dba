// Stand-in for the Flutter engine's standard method codec: method calls and reply envelopes in the
// standard message codec's binary form.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class y implements MethodCodec {
    public static final y a = new y();

    /** Encodes a method call. */
    public ByteBuffer a(o call) {
        return StandardMessageCodec.a.encode(call.a, call.b);
    }

    /** Decodes a method call. */
    public o b(ByteBuffer message) {
        return new o((String) StandardMessageCodec.a.readValue(message), StandardMessageCodec.a.readValue(message));
    }

    /** Encodes a success envelope. */
    public ByteBuffer c(Object result) {
        return StandardMessageCodec.a.encode(0, result);
    }

    /** Encodes an error envelope. */
    public ByteBuffer d(String code, String message, Object details) {
        return StandardMessageCodec.a.encode(1, code, message, details);
    }

    /** Decodes an envelope: the result, or an IllegalStateException "code: message" for an error. */
    public Object e(ByteBuffer envelope) {
        if (((Integer) StandardMessageCodec.a.readValue(envelope)) == 0) {
            return StandardMessageCodec.a.readValue(envelope);
        }
        throw new IllegalStateException(StandardMessageCodec.a.readValue(envelope) + ": " + StandardMessageCodec.a.readValue(envelope));
    }
}
