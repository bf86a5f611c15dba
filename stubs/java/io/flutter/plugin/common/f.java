// Stand-in for the Flutter engine's binary messenger interface: sends a message on a channel and
// registers the handler of a channel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface f {
    void b(String channel, ByteBuffer message, e callback);

    void c(String channel, d handler);

    com.payu.upisdk.util.b e(m options);

    void i(String channel, ByteBuffer message);

    void n(String channel, d handler, com.payu.upisdk.util.b taskQueue);
}
