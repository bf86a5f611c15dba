// Stand-in for the Flutter engine's reply to one delivered message: hands the reply back to the
// sender's callback, once.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;

public final class f implements io.flutter.plugin.common.e {
    private final io.flutter.plugin.common.e a;
    boolean b;

    public f(io.flutter.plugin.common.e callback) {
        this.a = callback;
    }

    @Override
    public void a(ByteBuffer reply) {
        if (b) {
            throw new IllegalStateException("Reply already submitted");
        }
        b = true;
        if (reply != null) {
            reply.rewind();
        }
        if (a != null) {
            a.a(reply);
        }
    }
}
