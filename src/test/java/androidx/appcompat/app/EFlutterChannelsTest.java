/*
 * Tests E's Flutter channel jobs by answering as the Dart side. Each test either registers
 * handlers on the engine directly or sends messages into it, so every message E sends and every
 * reply it gives passes as encoded bytes that the test decodes. The messenger is built on the same
 * engine, so a channel opened on it and a call made through call() meet on one channel name.
 * Results are checked through the shared seen list, which collects arguments and replies in the
 * order they arrive.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.payu.india.Model.e0;
import com.payu.socketverification.socketclient.parser.c;

import io.flutter.embedding.engine.dart.h;
import io.flutter.embedding.engine.systemchannels.i;
import io.flutter.embedding.engine.systemchannels.j;
import io.flutter.embedding.engine.systemchannels.k;
import io.flutter.plugin.common.f;
import io.flutter.plugin.common.l;
import io.flutter.plugin.common.o;
import io.flutter.plugin.common.r;
import io.flutter.plugin.common.y;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E's Flutter jobs through the engine stand-in: the test plays the Dart side of each channel. */
@RunWith(RobolectricTestRunner.class)
public class EFlutterChannelsTest {
    private final h engine = new h();
    private final androidx.appcompat.view.l messenger = new androidx.appcompat.view.l(engine);
    private final List<Object> seen = new ArrayList<>();

    /** Sends a method call on the channel as Dart does and decodes the reply ("no reply" when none). */
    private Object call(String channel, String method, Object arguments) {
        // Starts as "no reply" so that a handler that never answers leaves a value the test can
        // tell apart from a decoded null.
        Object[] reply = {"no reply"};
        // The method call is encoded with y.a, and the lambda keeps whatever bytes the reply hands
        // back.
        engine.b(channel, y.a.a(new o(method, arguments)), bytes -> reply[0] = bytes);
        // Only a ByteBuffer reply is decoded; the "no reply" string is returned unchanged.
        return reply[0] instanceof ByteBuffer ? y.a.e((ByteBuffer) reply[0]) : reply[0];
    }

    /**
     * Arguments alternate key and value, so an odd count fails on pairs[index + 1].
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int index = 0; index < pairs.length; index += 2) {
            map.put((String) pairs[index], pairs[index + 1]);
        }
        return map;
    }

    @Test
    public void keyEventChannelSendsJsonAndHandsTheDecodedReplyBack() throws Exception {
        // Plays the Dart key-event handler: it records each decoded message and answers every one
        // with handled set to true.
        engine.n("flutter/keyevent", (message, reply) -> {
            seen.add(l.a_3.b(message));
            reply.a(l.a_3.a(java.util.Collections.singletonMap("handled", true)));
        }, null);
        // Built on the messenger, so its key messages reach the handler registered on the engine
        // above.
        E keyEvents = new E((f) messenger);
        ((e0) keyEvents.target).q(new JSONObject().put("keymap", "android"), seen::add);
        // seen[0] is the message as the handler decoded it and seen[1] is the reply E passed to
        // the callback, so both directions of the channel are checked.
        assertEquals("android", ((JSONObject) seen.get(0)).getString("keymap"));
        assertTrue(((JSONObject) seen.get(1)).getBoolean("handled"));
    }

    @Test
    public void platformViewCallsReachTheHandlerAndAnswerOnTheChannel() {
        // The proxy answers by method name: m throws, q records a dispose, r records its argument
        // and returns -2 for id -2 and 7 otherwise, and any other method records its first
        // argument.
        c platformViews = new c();
        // The engine's platform views handler: records the requests, fails to clear a focus.
        platformViews.c_2 = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {io.flutter.embedding.engine.systemchannels.m.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "m":
                            throw new IllegalStateException("no view " + args[0]);
                        case "q":
                            seen.add("dispose " + args[0]);
                            return null;
                        case "r":
                            seen.add(args[0]);
                            return ((j) args[0]).a == -2 ? -2L : 7L;
                        default:
                            seen.add(args[0]);
                            return null;
                    }
                });
        // Opens the platform views channel on the messenger with E as its handler, so call() below
        // reaches platformViews.c_2.
        new r(messenger, "flutter/platform_views", y.a, null).b(new E(platformViews, 0));
        String channel = "flutter/platform_views";

        // With a width of 100 and hybridFallback true, the reply is the 7 that r returned, and the
        // recorded request carries the fallback mode and the width.
        assertEquals(7L, call(channel, "create", map("id", 3, "viewType", "web", "width", 100.0, "height", 50.0,
                "direction", 0, "hybridFallback", true)));
        j texture = (j) seen.get(0);
        assertEquals(i.TEXTURE_WITH_HYBRID_FALLBACK, texture.h);
        assertEquals(100.0, texture.e, 0);
        // Without a width or height but with hybrid true, the reply is null and the recorded mode
        // is HYBRID_ONLY.
        assertNull(call(channel, "create", map("id", 4, "viewType", "web", "direction", 1, "hybrid", true)));
        assertEquals(i.HYBRID_ONLY, ((j) seen.get(1)).h);

        // Sixteen values; the last one, 9, is expected as 9L at index 15 of the recorded array.
        List<Object> touch = new ArrayList<>(Arrays.asList(4, 1, 2, 0, 1, "props", "coords", 0, 0, 1.0, 1.0, 0, 0, 0, 0, 9));
        assertNull(call(channel, "touch", touch));
        assertEquals(9L, ((k) seen.get(2)).a[15]);
        assertNull(call(channel, "dispose", map("id", 4)));
        assertEquals("dispose 4", seen.get(3));
        // A handler failure is an "error" reply; an unknown method is not implemented.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> call(channel, "clearFocus", 99));
        // The exception thrown by m reaches the caller as an error reply, which makes call throw
        // with a message that starts with "error: ".
        assertTrue(failure.getMessage().startsWith("error: "));
        // This null is a decoded reply, not the "no reply" string, so an unknown method is still
        // answered.
        assertNull(call(channel, "unknown", null));
        // Falling back to hybrid mode when it was not asked for is a programming error.
        assertThrows(AssertionError.class, () -> call(channel, "create", map("id", -2, "viewType", "web",
                "width", 1.0, "height", 1.0, "direction", 0)));
        // Without a handler in the channel state the call gets no reply at all.
        platformViews.c_2 = null;
        // The "no reply" string shows that the reply callback was never invoked.
        assertEquals("no reply", call(channel, "dispose", map("id", 4)));
    }
}
