/*
 * Robolectric tests for S as a Flutter method-call handler and as a media3 loader callback. The
 * channel tests send calls either through an engine messenger or straight to onMethodCall, and
 * record every reply in seen. The loader tests drive S's error, completion and cancel callbacks
 * against hand-built DASH and RTSP objects, then read the fields and steps those objects expose.
 * Each test builds its own S, so only the per-instance seen list is shared within a test.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.media3.exoplayer.dash.g;
import androidx.media3.exoplayer.dash.manifest.c;
import androidx.media3.exoplayer.rtsp.s;
import androidx.media3.exoplayer.upstream.i;
import androidx.media3.exoplayer.upstream.o;
import androidx.media3.exoplayer.upstream.r;

import io.flutter.embedding.engine.dart.h;
import io.flutter.plugin.common.y;

import java.io.IOException;
import java.net.BindException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** S's Flutter method-call handlers and its media loader callbacks. */
@RunWith(RobolectricTestRunner.class)
public class SChannelsAndLoadersTest {
    private final List<Object> seen = new ArrayList<>();

    /** A result as the engine hands one in: each answer is recorded. */
    private final io.flutter.embedding.engine.systemchannels.n result = new io.flutter.embedding.engine.systemchannels.n() {
        @Override
        public void a(Object value) {
            seen.add(value);
        }

        // Only the error code is kept, so asserts compare against code strings.
        @Override
        public void b(String code, String message, Object details) {
            seen.add(code);
        }

        @Override
        public void c() {
            seen.add("not implemented");
        }
    };

    @Test
    public void connectivityCheckAnswersOnItsChannel() {
        // Engine-side messenger: engine.b routes a call to the handler registered below and passes
        // the reply buffer to seen::add.
        h engine = new h();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers an S over the connectivity manager, built with int 26, as the handler of the
        // connectivity channel with codec y.a.
        new io.flutter.plugin.common.r(new androidx.appcompat.view.l(engine), "connectivity", y.a, null)
                .b(new S(new com.payu.payuanalytics.analytics.network.a(connectivity), 26));
        // This first check runs before any network capabilities are set, so its reply decodes to
        // ["none"].
        engine.b("connectivity", y.a.a(new io.flutter.plugin.common.o("check", null)), seen::add);
        // The active network is given wifi transport with internet capability, so the next check
        // decodes to ["wifi"].
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        engine.b("connectivity", y.a.a(new io.flutter.plugin.common.o("check", null)), seen::add);
        engine.b("connectivity", y.a.a(new io.flutter.plugin.common.o("wifiName", null)), seen::add);
        // Replies arrive as encoded ByteBuffers and are decoded with the same codec that encoded
        // the calls.
        assertEquals(Collections.singletonList("none"), y.a.e((ByteBuffer) seen.get(0)));
        assertEquals(Collections.singletonList("wifi"), y.a.e((ByteBuffer) seen.get(1)));
        // The unknown method wifiName gets a null reply.
        assertEquals(null, seen.get(2));
    }

    @Test
    public void localizationAndProcessTextCallsReachTheirHandlers() throws Exception {
        com.payu.socketverification.socketclient.parser.c state = new com.payu.socketverification.socketclient.parser.c();
        S localization = new S(state, 28);
        // While state.c_2 is unset, a string-resource request produces no answer at all.
        localization.onMethodCall(new io.flutter.plugin.common.o("Localization.getStringResource", new JSONObject()), result);
        assertTrue(seen.isEmpty());
        // The lambda joins key and locale, so key "title" with locale "hi" answers "title@hi".
        state.c_2 = (io.flutter.embedding.engine.systemchannels.s) (key, locale) -> key + "@" + locale;
        localization.onMethodCall(new io.flutter.plugin.common.o("Localization.getStringResource",
                new JSONObject().put("key", "title").put("locale", "hi")), result);
        // A request without a key answers with the error code "error"; the unknown method "other"
        // answers not implemented.
        localization.onMethodCall(new io.flutter.plugin.common.o("Localization.getStringResource", new JSONObject()), result);
        localization.onMethodCall(new io.flutter.plugin.common.o("other", null), result);
        assertEquals(Arrays.asList("title@hi", "error", "not implemented"), seen);

        // The process-text handler is stored in the same c_2 field that the localization handler
        // used.
        state.c_2 = new io.flutter.plugin.text.a() {
            @Override
            public void a(String id, String text, boolean readOnly, io.flutter.embedding.engine.systemchannels.n reply) {
                reply.a(id + ":" + text + ":" + readOnly);
            }

            @Override
            public Object b() {
                return Collections.singletonMap("translate", "Translate");
            }
        };
        S processText = new S(state, 0);
        // The arguments are id, text and readOnly in that order; the reply "translate:hello:true"
        // shows that S unpacks them in that order.
        processText.onMethodCall(new io.flutter.plugin.common.o("ProcessText.processTextAction",
                new ArrayList<>(Arrays.asList("translate", "hello", true))), result);
        // The query answer is exactly the map returned by b().
        processText.onMethodCall(new io.flutter.plugin.common.o("ProcessText.queryTextActions", null), result);
        assertEquals("translate:hello:true", seen.get(3));
        assertEquals(Collections.singletonMap("translate", "Translate"), seen.get(4));
    }

    @Test
    public void manifestLoadRetriesWithGrowingDelayButNotForFatalErrors() {
        g source = new g();
        S loader = new S(source, 5);
        r manifest = new r(source.z, Uri.parse("https://media.example/a.mpd"), 4, null);
        // An IOException on the third attempt is retried, with a delay c of 2000 ms.
        i retry = loader.g(manifest, 0, 10, new IOException("timeout"), 3);
        assertTrue(retry.b());
        assertEquals(2000L, retry.c);
        // A parse error and an IOException caused by a data-source exception with code 2008 both
        // return o.f, with no retry.
        assertSame(o.f, loader.g(manifest, 0, 10, new androidx.media3.common.I("bad", null), 1));
        IOException wrapped = new IOException(new androidx.media3.datasource.i(2008));
        assertSame(o.f, loader.g(manifest, 0, 10, wrapped, 1));
        // Each error logs the data type 4 and a flag that is false for the retried timeout and
        // true for the two errors that were not retried.
        assertEquals(Arrays.asList("loadError 4 false", "loadError 4 true", "loadError 4 true"), source.steps);
    }

    @Test
    public void loadedManifestIsInstalledAndItsClockSynced() {
        g source = new g();
        S loader = new S(source, 5);
        r load = new r(source.z, Uri.parse("https://media.example/a.mpd"), 4, null);
        c manifest = new c();
        manifest.m.add(new c.Period(0));
        manifest.d = true;
        // Direct UTC timing gives a server time of 10 s, that is 10000 ms.
        manifest.i = new c.Timing("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:00:10Z");
        load.f = manifest;
        // Completion at elapsed time 9000 after a 400 ms load installs the manifest. J gets the
        // load start, 9000 − 400 = 8600.
        loader.u(load, 9000, 400);
        assertSame(manifest, source.H);
        assertEquals(8600, source.J);
        // The clock offset L is the server time minus the elapsed time: 10000 − 9000 = 1000.
        assertEquals(10000 - 9000, source.L);
        assertEquals("process true", source.steps.get(1));
        // A dynamic manifest older than the one already seen is rejected and reloaded later.
        source.N = Long.MAX_VALUE;
        r stale = new r(source.z, Uri.parse("https://media.example/a.mpd"), 4, null);
        stale.f = new c();
        ((c) stale.f).m.add(new c.Period(0));
        ((c) stale.f).d = true;
        // The stale manifest is not installed: H keeps the first one and M counts one rejection.
        loader.u(stale, 9500, 100);
        assertSame(manifest, source.H);
        assertEquals(1, source.M);
        // w is the cancel callback; its third argument, 7, appears in the logged step.
        loader.w(stale, 0, 7, false);
        assertEquals("canceled 7", source.steps.get(3));
    }

    @Test
    public void rtspLoadErrorsRetryBindFailuresThreeTimes() {
        s period = new s();
        S callbacks = new S(period, 0);
        androidx.media3.exoplayer.rtsp.f loadable = new androidx.media3.exoplayer.rtsp.f(Uri.parse("rtsp://cam/track1"));
        IOException early = new IOException("early");
        // Before period.s is set, an error returns o.e_2 and is stored in period.k.
        assertSame(o.e_2, callbacks.g(loadable, 0, 0, early, 1));
        assertSame(early, period.k);
        period.s = true;
        IOException bind = new IOException(new BindException());
        // Once s is true, an IOException caused by a BindException is retried with o.d on attempts
        // 1 to 3.
        for (int attempt = 0; attempt < 3; attempt++) {
            assertSame(o.d, callbacks.g(loadable, 0, 0, bind, attempt + 1));
        }
        // On the fourth attempt it gives up with o.e_2.
        assertSame(o.e_2, callbacks.g(loadable, 0, 0, bind, 4));
        callbacks.g(loadable, 0, 0, new IOException("reset"), 1);
        // A different error sets l, whose message is the loadable's URI.
        assertEquals("rtsp://cam/track1", period.l.getMessage());
        // Each L call with a UDP transport increments retriedWithTcp.
        callbacks.L(new androidx.media3.exoplayer.rtsp.u("udp"));
        assertEquals(1, period.retriedWithTcp);
        // q posts its work to the main looper, so timelineRequestFailed is only true after idling.
        callbacks.q();
        ShadowLooper.idleMainLooper();
        assertTrue(period.timelineRequestFailed);
        callbacks.L(new androidx.media3.exoplayer.rtsp.u("udp"));
        assertEquals(2, period.retriedWithTcp);
        callbacks.N("closed", null);
        // N leaves k as an exception with no cause.
        assertFalse(period.k.getCause() != null);
    }
}
