// Stand-in for the Flutter engine's Dart executor as the code names it: a binary messenger over
// the engine's messenger.
package androidx.appcompat.view;

import io.flutter.embedding.engine.dart.h;
import io.flutter.plugin.common.d;
import io.flutter.plugin.common.e;
import io.flutter.plugin.common.m;

import java.nio.ByteBuffer;

public class l implements io.flutter.plugin.common.f {
    public final h a;

    public l(h messenger) {
        this.a = messenger;
    }

    @Override
    public void b(String channel, ByteBuffer message, e callback) {
        a.b(channel, message, callback);
    }

    @Override
    public void c(String channel, d handler) {
        a.n(channel, handler, null);
    }

    @Override
    public com.payu.upisdk.util.b e(m options) {
        return a.e(options);
    }

    @Override
    public void i(String channel, ByteBuffer message) {
        a.b(channel, message, null);
    }

    @Override
    public void n(String channel, d handler, com.payu.upisdk.util.b taskQueue) {
        a.n(channel, handler, taskQueue);
    }
}
