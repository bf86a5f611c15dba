// Stand-in for the Flutter engine's messenger (a host, not rebuilt): delivers a message sent on a
// channel to the handler registered for that channel, on the calling thread, and hands the
// handler's reply back to the sender. A channel with no handler replies null. Made as the engine
// starts, it registers the platform channel "flutter/platform" (JSON method codec) with its handler
// c(platformChannel, 28); the embedding attaches its platform handler as platformChannel.c_2.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class h {
    private final HashMap<String, io.flutter.plugin.common.d> a = new HashMap<>();
    public final com.payu.socketverification.socketclient.parser.c platformChannel =
            new com.payu.socketverification.socketclient.parser.c();

    public h() {
        new io.flutter.plugin.common.r(new androidx.appcompat.view.l(this), "flutter/platform",
                io.flutter.plugin.common.JSONMethodCodec.a, null).b(new com.google.firebase.platforminfo.c(platformChannel, 28));
    }

    public void b(String channel, ByteBuffer message, io.flutter.plugin.common.e callback) {
        io.flutter.plugin.common.d handler;
        synchronized (a) {
            handler = a.get(channel);
        }
        f reply = new f(callback);
        if (handler == null) {
            reply.a(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        try {
            handler.n(message, reply);
        } catch (Exception e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            if (!reply.b) {
                reply.a(null);
            }
        }
    }

    public void n(String channel, io.flutter.plugin.common.d handler, com.payu.upisdk.util.b taskQueue) {
        synchronized (a) {
            if (handler == null) {
                a.remove(channel);
            } else {
                a.put(channel, handler);
            }
        }
    }

    public com.payu.upisdk.util.b e(io.flutter.plugin.common.m options) {
        return new com.payu.upisdk.util.b(0);
    }
}
