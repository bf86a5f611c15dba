// Stand-in for in_app_purchase's callback API to Dart: its messenger (a) and, made on first use,
// its message codec (b), which sends messages as JSON with each message object as its list.
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.l;
import io.flutter.plugin.common.n;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;

public final class i {
    public static final Lazy<n> b = LazyKt.lazy(() -> new n() {
        @Override
        public ByteBuffer a(Object message) {
            return l.a_3.a(plain(message));
        }

        @Override
        public Object b(ByteBuffer message) {
            return l.a_3.b(message);
        }
    });

    public final io.flutter.plugin.common.f a;

    public i(io.flutter.plugin.common.f messenger) {
        this.a = messenger;
    }

    static Object plain(Object value) {
        if (value instanceof V) {
            value = ((V) value).toList();
        } else if (value instanceof W) {
            value = ((W) value).toList();
        }
        if (!(value instanceof List)) {
            return value;
        }
        JSONArray array = new JSONArray();
        for (Object item : (List<?>) value) {
            array.put(plain(item));
        }
        return array;
    }
}
