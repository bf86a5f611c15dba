package com.payu.india.Model;

import io.flutter.plugin.common.f;
import io.flutter.plugin.common.n;

/**
 * Several roles behind one class, chosen by the constructor. Built from a Flutter messenger, a
 * channel name, a message codec and a task queue, it is a basic message channel: q(message,
 * reply) encodes the message, sends it on the channel and decodes the reply for the callback.
 * Built with a tag, it holds four objects for that tag's role; as the listener of a database
 * request (tag 10) it is told by b(status, error) how the request ended, which nothing here reads.
 */
public final class e0 implements com.google.firebase.database.connection.o.Listener {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public e0(f messenger, String name, n codec, com.payu.upisdk.util.b taskQueue) {
        this(messenger, name, codec, taskQueue, -1);
    }

    public e0(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = kind;
    }

    @Override
    public void b(String status, Object error) {
    }

    public void q(Object message, io.flutter.plugin.common.c callback) {
        n codec = (n) c;
        ((f) a).b((String) b, codec.a(message), callback == null ? null : reply -> callback.h(codec.b(reply)));
    }
}
