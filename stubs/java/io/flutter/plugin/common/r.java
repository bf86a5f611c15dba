// Stand-in for the Flutter engine's method channel: b(handler) registers on the messenger a
// handler that decodes each call, hands it to the method-call handler and encodes its reply, with
// its method codec (y.a, or JSONMethodCodec.a on the platform channel).
package io.flutter.plugin.common;

import android.util.Log;

public final class r {
    private final f a;
    private final String b;
    private final MethodCodec c;
    private final com.payu.upisdk.util.b d;

    public r(f messenger, String name, MethodCodec codec, com.payu.upisdk.util.b taskQueue) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
        this.d = taskQueue;
    }

    public void b(p handler) {
        d incoming = handler == null ? null : (message, reply) -> {
            o call = c.b(message);
            try {
                handler.onMethodCall(call, new io.flutter.embedding.engine.systemchannels.n() {
                    @Override
                    public void a(Object result) {
                        reply.a(c.c(result));
                    }

                    @Override
                    public void b(String code, String errorMessage, Object details) {
                        reply.a(c.d(code, errorMessage, details));
                    }

                    @Override
                    public void c() {
                        reply.a(null);
                    }
                });
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + b, "Failed to handle method call", e);
                reply.a(c.d("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        };
        if (d != null) {
            a.n(b, incoming, d);
        } else {
            a.c(b, incoming);
        }
    }

    /** Calls a Dart method on this channel; the callback, if any, gets the decoded result. */
    public void invokeMethod(String method, Object arguments, q callback) {
        a.b(b, c.a(new o(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.c();
            } else {
                callback.a(c.e(reply));
            }
        });
    }
}
