/*
 * Exercises TaskRunner, which is built from an integer kind, a target and a payload and started
 * with run(). The tests run under Robolectric, so web views, loopers, dialogs and the package
 * manager are simulated. Each test picks a kind and passes a real or subclassed target whose
 * overridden methods or public fields make the kind's effect visible, then asserts on that effect.
 * The seen list collects callback arguments in arrival order, so several assertions check
 * positions in it. The send, respond and sent helpers script an RTSP exchange one message at a
 * time, and png supplies image bytes that really decode.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.media3.common.U;
import androidx.media3.exoplayer.H;
import androidx.media3.exoplayer.I;
import androidx.media3.exoplayer.L;
import androidx.media3.exoplayer.f0;
import androidx.media3.exoplayer.k0;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.source.F;
import androidx.recyclerview.widget.q;

import com.cashfree.pg.cf_analytics.database.c;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.dialog.n;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.w;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * The Robolectric application context; views, the dialog and the analytics database are built
     * on it, and its shadowed package manager is given a UPI handler in
     * checkoutStepsGetTheirPayload.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds callback arguments in arrival order; JUnit makes a new instance for each test method,
     * so every test starts with this list empty and can index it by position.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds a one-shot TaskRunner and calls run on the current thread, so any effect the kind
     * carries out directly has happened by the time this returns.
     */
    static void run(int kind, Object target, Object payload) {
        new TaskRunner(kind, target, payload).run();
    }

    @Test
    public void javaScriptRunsInTheHostsWebView() {
        WebView webView = new WebView(context);
        // Kind 1 evaluates the payload string as JavaScript in whatever web view the host returns.
        run(1, (webbridge.WebViewHost) () -> webView, "window.onResult('ok')");
        assertEquals("window.onResult('ok')", shadowOf(webView).getLastEvaluatedJavascript());
        // A host that returns no web view must end in NullPointerException rather than being
        // skipped.
        try {
            run(1, (webbridge.WebViewHost) () -> null, "x()");
            fail("a host without a web view");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void androidxCallbacksGetTheirPayload() {
        androidx.activity.s backInvoker = new androidx.activity.s();
        // Kind 2 adds the payload callback to the target's dispatcher; pressing back by hand
        // afterwards shows that it was registered.
        run(2, backInvoker, new androidx.activity.L(true) {
            @Override
            public void handleOnBackPressed() {
                seen.add("back");
            }
        });
        backInvoker.dispatcher.onBackPressed();

        androidx.appcompat.app.N manager = new androidx.appcompat.app.N();
        // Kind 3 runs the Runnable inside the manager.
        run(3, manager, (Runnable) () -> seen.add("work"));
        try {
            run(3, manager, (Runnable) () -> {
                throw new IllegalStateException("work failed");
            });
            fail("the work's failure goes on");
        } catch (IllegalStateException expected) {
        }
        // exits reads 2 after one normal run and one throwing run, so the exit step happens even
        // when the work fails, and the exception still reaches the caller.
        assertEquals(2, manager.exits);

        // Kind 4 hands the payload typeface to i; h is left empty because only i is expected to be
        // called.
        run(4, new androidx.core.content.res.b() {
            @Override
            public void h(int reason) {
            }

            @Override
            public void i(Typeface typeface) {
                seen.add(typeface);
            }
        }, Typeface.MONOSPACE);

        androidx.lifecycle.DispatchQueue queue = new androidx.lifecycle.DispatchQueue();
        run(5, queue, (Runnable) () -> seen.add("queued"));
        // Kind 5 only enqueues: seen still holds three entries until the queue resumes and the
        // main looper is idled, and only then is "queued" added.
        assertEquals(3, seen.size());
        queue.resume();
        shadowOf(Looper.getMainLooper()).idle();

        // The simulated clock doesn't move between this read and kind 6, so the value kind 6
        // passes to the listener must equal before exactly.
        long before = SystemClock.elapsedRealtime();
        run(6, new androidx.media3.common.util.l(), (androidx.media3.exoplayer.upstream.f) seen::add);
        assertEquals(Arrays.asList("back", "work", Typeface.MONOSPACE, "queued", before), seen);
    }

    @Test
    public void aPlaybackInfoUpdateAppliesOnceEveryOperationIsAcknowledged() {
        List<Object[]> applied = new ArrayList<>();
        I player = new I() {
            @Override
            public void O(f0 info, int timelineChangeReason, boolean discontinuity, int reason, long positionUs,
                    int transitionReason, boolean repeat) {
                applied.add(new Object[] {info, discontinuity, reason, positionUs});
            }
        };
        // Starting state: an f0 over a no-argument U, E_2 at 2, and one H in o_2, whose b the
        // applying update replaces with source.
        player.e0_2 = new f0(new U(), new F("p0", -1), 0L, 0L);
        player.E_2 = 2;
        player.o_2.add(new H());
        L first = new L();
        first.b = 1;
        first.d = true;
        first.e = 3;
        // Both payloads carry b = 1 against E_2 = 2, so this first run leaves O uncalled, and only
        // the second run, which brings the count to 2, lets the update through.
        run(7, player, first);
        assertTrue(applied.isEmpty());

        U source = new U("p1", 500L);
        f0 info = new f0(new k0(source), new F("p1", -1), 2_000L, 0L);
        L last = new L();
        last.b = 1;
        last.f = info;
        run(7, player, last);

        assertSame(source, ((H) player.o_2.get(0)).b);
        assertSame(info, applied.get(0)[0]);
        // Trace of the arguments: discontinuity true and reason 3 come from first's d and e, so
        // earlier payloads' values are kept until the update applies. The position 2_500 is info's
        // 2_000 plus the 500 given to source.
        assertEquals(true, applied.get(0)[1]);
        assertEquals(3, applied.get(0)[2]);
        assertEquals(2_500L, applied.get(0)[3]);
        assertFalse(player.G);
    }

    @Test
    public void playerEventsReachItsListenersAndAnalytics() {
        I player = new I();
        List<Integer> flags = new ArrayList<>();
        player.r_2 = new AnalyticsCollector() {
            @Override
            public void L(androidx.media3.exoplayer.analytics.a eventTime, int eventFlag, androidx.media3.common.util.g event) {
                flags.add(eventFlag);
                seen.add(eventTime.b);
                seen.add(event);
            }
        };
        player.l = new androidx.media3.common.util.ListenerSet() {
            @Override
            public void e(int eventFlag, androidx.media3.common.util.g event) {
                flags.add(eventFlag);
                seen.add(((androidx.media3.exoplayer.E) event).a);
            }
        };
        F reading = new F("p", -1);
        // seen.get(0) must be this same F, so the event time passed to L is built from the
        // collector's d.f.
        player.r_2.d.f = reading;
        // The audio listener o gets no handler and an F wrapping the player, and kinds 8 and 14 to
        // 16 reach the player through it.
        androidx.media3.exoplayer.audio.o listener = new androidx.media3.exoplayer.audio.o(null, new androidx.media3.exoplayer.F(player));
        androidx.media3.common.e0 size = new androidx.media3.common.e0(640, 360);
        androidx.media3.common.p format = new androidx.media3.common.p();

        run(8, listener, new androidx.media3.exoplayer.f());
        run(14, listener, size);
        run(15, listener, format);
        assertSame(format, player.M);
        run(16, listener, new androidx.media3.exoplayer.f());

        // Trace: kind 8 reaches only the collector (1013, adding reading and an event with a of
        // 27), and kind 14 only the listener set (25, adding size). Kind 15 reaches the collector
        // (1017) while setting M, and kind 16 the collector (1020) while clearing M. Each
        // collector call adds two entries to seen and each listener-set call adds one, which gives
        // the indexes checked below.
        assertEquals(Arrays.asList(1013, 25, 1017, 1020), flags);
        assertSame(size, player.c0);
        assertNull(player.M);
        assertSame(reading, seen.get(0));
        assertEquals(27, ((androidx.core.view.g) seen.get(1)).a);
        assertSame(size, seen.get(2));
        assertEquals(29, ((androidx.core.view.g) seen.get(4)).a);
        assertTrue(seen.get(6) instanceof androidx.core.view.inputmethod.d);
    }

    @Test
    public void audioEventsArePostedAndPlaylistsLoaded() {
        List<Runnable> posted = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                return posted.add(message.getCallback());
            }
        };
        androidx.media3.exoplayer.audio.Q renderer = new androidx.media3.exoplayer.audio.Q();
        androidx.media3.exoplayer.audio.O event = new androidx.media3.exoplayer.audio.O();
        renderer.F0 = new androidx.media3.exoplayer.audio.o(handler, null);
        run(9, new com.google.firebase.platforminfo.c(renderer, 0), event);
        // With no handler in F0, the second kind-9 run posts nothing, so posted holds only the
        // first run's runnable, an m carrying event and 2.
        renderer.F0 = new androidx.media3.exoplayer.audio.o(null, null);
        run(9, new com.google.firebase.platforminfo.c(renderer, 0), event);
        assertEquals(1, posted.size());
        assertSame(event, ((androidx.media3.exoplayer.audio.m) posted.get(0)).b);
        assertEquals(2, ((androidx.media3.exoplayer.audio.m) posted.get(0)).c);

        Uri playlist = Uri.parse("https://hls.example/video.m3u8");
        androidx.media3.exoplayer.hls.playlist.b bundle = new androidx.media3.exoplayer.hls.playlist.b(playlist);
        androidx.media3.exoplayer.hls.l mediaSource = new androidx.media3.exoplayer.hls.l();
        mediaSource.b_2.d.put(playlist, bundle);
        androidx.media3.exoplayer.hls.r wrapper = new androidx.media3.exoplayer.hls.r();
        wrapper.c.b = mediaSource;
        androidx.media3.exoplayer.hls.k chunk = new androidx.media3.exoplayer.hls.k();
        chunk.m = playlist;
        // Kind 10 finds the bundle for chunk.m in the media source's b_2.d map and leaves that
        // playlist in the bundle's loading field.
        run(10, wrapper, chunk);
        assertEquals(playlist, bundle.loading);

        // Kind 11 clears the bundle's i flag and sets loading to the payload URI.
        bundle.i = true;
        Uri other = Uri.parse("https://hls.example/audio.m3u8");
        run(11, bundle, other);
        assertFalse(bundle.i);
        assertEquals(other, bundle.loading);
    }

    /**
     * Issues a request of the given method number through the client's g, passing its current k
     * and h, the same path the client's own requests take, so the sent history and CSeq numbering
     * advance.
     */
    static void send(androidx.media3.exoplayer.rtsp.n client, int method) {
        client.g.o(client.g.j(method, client.k, com.google.common.collect.p0.g, client.h));
    }

    /**
     * Delivers the lines to the listener as one received message through kind 12; as in RTSP, an
     * empty line ends the headers and any lines after it form the body.
     */
    static void respond(androidx.appcompat.app.u listener, String... lines) {
        run(12, listener, com.google.common.collect.N.A(Arrays.asList(lines)));
    }

    /**
     * Returns the lines of the latest message the client wrote, the last entry of i.a, so at least
     * one message must have been written first.
     */
    static List<String> sent(androidx.media3.exoplayer.rtsp.n client) {
        return client.i.a.get(client.i.a.size() - 1);
    }

    @Test
    public void rtspResponsesDriveTheSessionAndTheServersRequestsGet405() {
        androidx.media3.exoplayer.rtsp.s period = new androidx.media3.exoplayer.rtsp.s();
        androidx.media3.exoplayer.rtsp.n client = new androidx.media3.exoplayer.rtsp.n(
                new androidx.appcompat.app.S(period, 0), Uri.parse("rtsp://user:pw@cam.example/live"), "Player");
        androidx.appcompat.app.u listener = new androidx.appcompat.app.u(0, null, client, false) {
            @Override
            public void G(androidx.appcompat.app.u describeResponse) {
                super.G(describeResponse);
                seen.add(describeResponse.c_2);
            }
        };
        send(client, 4);
        respond(listener, "RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "");
        // A 200 reply to OPTIONS whose Public list includes DESCRIBE makes the client send
        // DESCRIBE next, with the user info removed from the URI.
        assertEquals("DESCRIBE rtsp://cam.example/live RTSP/1.0", sent(client).get(0));
        respond(listener, "RTSP/1.0 200 OK", "CSeq: 1", "Content-Type: application/sdp", "", "v=0", "m=video 0 RTP/AVP 96");
        // The body lines after the empty line reach G, whose c_2 carries them in a.
        assertEquals(Arrays.asList("v=0", "m=video 0 RTP/AVP 96"), ((androidx.media3.exoplayer.rtsp.G) seen.get(0)).a);

        send(client, 10);
        respond(listener, "RTSP/1.0 200 OK", "CSeq: 2", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP;interleaved=0-1", "");
        // The Session header's id becomes k, and its timeout of 30 seconds is kept as 30_000 in l.
        assertEquals("abc", client.k);
        assertEquals(30_000L, client.l);
        send(client, 6);
        period.k(7L);
        respond(listener, "RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=1.5-",
                "RTP-Info: url=rtsp://cam.example/live/track1;seq=7;rtptime=100", "");
        assertEquals(2, client.o);
        assertTrue(client.m.c);
        // The session listener settles the pending seek once playback started.
        assertFalse(period.g());

        // A request line coming from the server is answered with 405, carrying the client's
        // User-Agent and session and echoing CSeq 9, and ending in two empty lines.
        respond(listener, "OPTIONS rtsp://cam.example/live RTSP/1.0", "CSeq: 9", "");
        assertEquals(Arrays.asList("RTSP/1.0 405 Method Not Allowed", "User-Agent: Player", "Session: abc", "CSeq: 9", "", ""),
                sent(client));
        // b_2 is 10, the CSeq that the reply to the next request below echoes.
        assertEquals(10, client.g.b_2);
        // After DESCRIBE, a UDP SETUP that the server refuses goes to the playback listener: retried over TCP.
        client.g.o(client.g.j(10, client.k, java.util.Map.of("Transport", "RTP/AVP;unicast"), client.h));
        respond(listener, "RTSP/1.0 461 Unsupported Transport", "CSeq: 10", "");
        assertEquals(1, period.retriedWithTcp);
    }

    @Test
    public void rtspFailuresAreReportedToTheSession() {
        // Each row gives a status line, one extra header and the message period.k must end up
        // with: a 200 whose Public list lacks DESCRIBE, a 301 with no Location header, and a 404
        // to OPTIONS.
        String[][] failures = {
                {"RTSP/1.0 200 OK", "Public: OPTIONS, PLAY", "DESCRIBE not supported."},
                {"RTSP/1.0 301 Moved", "X: y", "Redirection without new location."},
                {"RTSP/1.0 404 Not Found", "X: y", "OPTIONS 404"}};
        for (String[] failure : failures) {
            // A fresh period and client for each row keeps one failure's state out of the next.
            androidx.media3.exoplayer.rtsp.s period = new androidx.media3.exoplayer.rtsp.s();
            androidx.media3.exoplayer.rtsp.n client = new androidx.media3.exoplayer.rtsp.n(
                    new androidx.appcompat.app.S(period, 0), Uri.parse("rtsp://cam.example/live"), "Player");
            send(client, 4);
            respond(new androidx.appcompat.app.u(0, null, client, false), failure[0], "CSeq: 0", failure[1], "");
            assertEquals(failure[2], period.k.getMessage());
        }

        androidx.media3.exoplayer.rtsp.s period = new androidx.media3.exoplayer.rtsp.s();
        androidx.media3.exoplayer.rtsp.n client = new androidx.media3.exoplayer.rtsp.n(
                new androidx.appcompat.app.S(period, 0), Uri.parse("rtsp://u:p@cam.example/live"), "Player");
        androidx.appcompat.app.u listener = new androidx.appcompat.app.u(0, null, client, false);
        send(client, 4);
        respond(listener, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Digest realm=\"cam\"", "");
        // The first Digest challenge is answered by resending OPTIONS, with n.a at 2; the second
        // 401 ends in the failure "OPTIONS 401" instead of another retry.
        assertEquals("OPTIONS rtsp://cam.example/live RTSP/1.0", sent(client).get(0));
        assertEquals(2, client.n.a);
        respond(listener, "RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Digest realm=\"cam\"", "");
        assertEquals("OPTIONS 401", period.k.getMessage());
    }

    @Test
    public void aSeekMapIsAppliedOrReplacedByAnUnseekableOne() {
        androidx.media3.exoplayer.source.U period = new androidx.media3.exoplayer.source.U();
        // v starts true here; the icy period below starts with v unset, and kind 13 sets it.
        period.v = true;
        period.g = (durationUs, seekable, live) -> seen.addAll(Arrays.asList(durationUs, seekable, live));
        androidx.media3.extractor.t seekMap = new androidx.media3.extractor.t(5_000_000L);
        run(13, period, seekMap);
        assertSame(seekMap, period.z);
        assertEquals(1, period.C);
        // g received the seek map's 5_000_000 with seekable and live both false, and C became 1.
        assertEquals(Arrays.asList(5_000_000L, false, false), seen);

        androidx.media3.exoplayer.source.U icy = new androidx.media3.exoplayer.source.U();
        icy.r = "icy";
        // With r set to "icy" and this seek map, kind 13 does more than store the map: it sets B,
        // sets C to 7 and turns v on.
        run(13, icy, new androidx.media3.extractor.t(-9223372036854775807L));
        assertTrue(icy.B);
        assertEquals(7, icy.C);
        assertTrue(icy.v);
    }

    @Test
    public void aMethodCallIsAnsweredWithTheList() {
        io.flutter.embedding.engine.dart.h engine = new io.flutter.embedding.engine.dart.h();
        // The channel's handler answers each call through kind 17 with the result object and a
        // list; the reply is decoded with the same y.a, so seen gets the list back.
        new io.flutter.plugin.common.r(new androidx.appcompat.view.l(engine), "upi_apps", io.flutter.plugin.common.y.a, null)
                .b((call, result) -> run(17, result, new ArrayList<>(Arrays.asList("gpay", "bhim"))));
        engine.b("upi_apps", io.flutter.plugin.common.y.a.a(new io.flutter.plugin.common.o("getApps", null)),
                reply -> seen.add(io.flutter.plugin.common.y.a.e(reply)));
        assertEquals(Arrays.asList("gpay", "bhim"), seen.get(0));
    }

    @Test
    public void analyticsEventsAreStoredOnceThenLoadedForUpload() throws Exception {
        List<String> uploaded = new ArrayList<>();
        // Every request to that host is recorded as its payment_session_id header, a space, then
        // the body, and is answered 200 with an empty body.
        standin.HttpsStandIn.serve("info.gateway.example", exchange -> {
            uploaded.add(exchange.getRequestHeaders().getFirst("payment_session_id") + " " + standin.HttpsStandIn.body(exchange));
            standin.HttpsStandIn.reply(exchange, 200, "");
        });
        q store = new q(0, new com.cashfree.pg.cf_analytics.database.a(context), java.util.concurrent.Executors.newSingleThreadExecutor(), false);
        // Kind 18 reports to the callback: false here, before anything is stored, and true after
        // the inserts below.
        run(18, store, (com.cashfree.pg.base.d) seen::add);
        c payment = new c("pay1", "PROD", "2.1", "sdk", "req1", "r7", "{}", 1_000L, null);
        // The same payment is inserted twice, and another with an empty first field once; later
        // only one upload, for pay1, is expected.
        run(19, store, payment);
        run(19, store, payment);
        run(19, store, new c("", "PROD", "2.1", "sdk", "req2", "r7", "{}", 2_000L, null));
        com.cashfree.pg.cf_analytics.database.b user = new com.cashfree.pg.cf_analytics.database.b();
        user.a_3 = "pay1";
        user.b = "UPI_OPENED";
        user.e = "{\"app\":\"gpay\"}";
        // Two user events for pay1 share one object that is changed between runs; the upload must
        // contain the gpay detail and the later PAY_CLICKED name.
        run(20, store, user);
        user.b = "PAY_CLICKED";
        run(20, store, user);
        run(18, store, (com.cashfree.pg.base.d) seen::add);
        assertEquals(Arrays.asList(false, true), seen);

        com.cashfree.pg.cf_analytics.c collector = new com.cashfree.pg.cf_analytics.c();
        collector.h = context;
        collector.c = store;
        collector.d = new com.cashfree.pg.cf_analytics.b("https://info.gateway.example/analytics", () -> true);
        run(21, store, new androidx.core.view.inputmethod.d(collector, 0));
        // Polls every 50 ms for at most 100 rounds, about 5 seconds, because the upload may finish
        // after kind 21 returns.
        for (int wait = 0; uploaded.isEmpty() && wait < 100; wait++) {
            Thread.sleep(50);
        }
        assertEquals(1, uploaded.size());
        assertTrue(uploaded.get(0), uploaded.get(0).startsWith("pay1 {"));
        assertTrue(uploaded.get(0), uploaded.get(0).contains("\"app\":\"gpay\"") && uploaded.get(0).contains("PAY_CLICKED"));
    }

    @Test
    public void theNavigationHistoryKeepsTheLast25() {
        ArrayList<com.cashfree.pg.cf_analytics.a> history = new ArrayList<>();
        com.cashfree.pg.cf_analytics.c collector = new com.cashfree.pg.cf_analytics.c();
        collector.f = new q(0, history, new WeakReference<>(null), false);
        // With no live listener, 26 entries exceed the limit by one, so t1 is dropped and t2
        // through t26 remain.
        for (int step = 1; step <= 26; step++) {
            run(22, collector, "t" + step);
        }
        assertEquals(25, history.size());
        assertEquals("t2", history.get(0).a);
        assertEquals("t26", history.get(24).a);

        // With its listener alive, the history goes to it and is cleared.
        com.cashfree.pg.base.d listener = seen::add;
        collector.f = new q(0, history, new WeakReference<>(listener), false);
        // t27 first pushes out t2 to keep the size at 25, so the listener gets t3 through t27.
        run(22, collector, "t27");
        assertEquals("t3", seen.get(0));
        assertEquals("t27", seen.get(24));
        assertTrue(history.isEmpty());
    }

    @Test
    public void checkoutStepsGetTheirPayload() {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = "com.upi.pay";
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = "com.upi.pay";
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = activity;
        upiApp.nonLocalizedLabel = "UPI Pay";
        // Registers one app for the UPI pay VIEW intent; kind 23 finds it and reports a CFUPIApp
        // with that package and label.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);
        run(23, context, (CFUPIUtil.UPIAppsCallback) seen::addAll);
        assertEquals("com.upi.pay", ((CFUPIApp) seen.get(0)).getAppId());
        assertEquals("UPI Pay", ((CFUPIApp) seen.get(0)).getDisplayName());

        com.cashfree.pg.core.api.view.CFNetworkImageView logo = new com.cashfree.pg.core.api.view.CFNetworkImageView(context);
        // Kind 24 decodes the PNG bytes and sets the result on the view.
        run(24, logo, png());
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);

        PaymentResponse response = new PaymentResponse();
        CFCardPaymentHandler card = new CFCardPaymentHandler();
        CFPayLaterPaymentHandler payLater = new CFPayLaterPaymentHandler();
        CFUpiIntentPaymentHandler upiIntent = new CFUpiIntentPaymentHandler();
        // Kinds 25 to 27 each keep the response in their handler's b.
        run(25, card, response);
        run(26, payLater, response);
        run(27, upiIntent, response);
        assertSame(response, card.b);
        assertSame(response, payLater.b);
        assertSame(response, upiIntent.b);

        n.VerificationDialog dialog = new n.VerificationDialog(context, seen::add);
        dialog.show();
        // Kind 28 marks the transaction SUCCESS in persistence, passes the order id to the
        // dialog's callback and dismisses the dialog; the id is at index 1 because index 0 holds
        // the app from kind 23.
        run(28, new n(dialog), new CFDropCheckoutPayment(new CFSession("order_9")));
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().getStatus());
        assertEquals("order_9", seen.get(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upToSixUpiAppsAreShownAsCardsInTheGrid() throws Exception {
        Context themed = new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        w view = new w();
        view.a_3 = LayoutInflater.from(themed);
        GridLayout grid = new GridLayout(themed);
        view.f = grid;
        view.j_2 = grid;
        String icon = Base64.encodeToString(png(), Base64.NO_WRAP);
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        // Seven apps: one whose icon is two bytes that aren't an image, then six with a real PNG.
        // Only six cards are expected, and the broken-icon app still takes the first card, with
        // its name.
        apps.add(new CFUPIApp("com.broken", "Broken", Base64.encodeToString(new byte[] {1, 2}, Base64.NO_WRAP)));
        for (int index = 1; index <= 6; index++) {
            apps.add(new CFUPIApp("com.app" + index, "App " + index, icon));
        }
        // Kind 99 lays the list out as cards in the grid and keeps them in q.
        run(99, view, apps);

        assertEquals(6, grid.getChildCount());
        assertEquals(6, view.q.size());
        View first = grid.getChildAt(0);
        assertEquals("com.broken", view.q.get(0).getTag());
        assertEquals("Broken", ((TextView) first.findViewById(com.cashfree.pg.ui.d.tv_name)).getText().toString());
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(com.cashfree.pg.ui.d.iv_cf_upi_app)).getDrawable());
        assertEquals(8, ((GridLayout.LayoutParams) first.getLayoutParams()).topMargin);
        q cache = (q) com.cashfree.pg.image_caching.a.e_2.b_2;
        ((java.util.concurrent.ExecutorService) cache.c).submit(() -> { }).get();
        assertTrue(((Map<?, ?>) cache.b).containsKey("upi:/com.app1"));

        // After the second card is clicked, it is selected and the first card is not.
        view.q.get(1).performClick();
        assertTrue(view.q.get(1).isSelected());
        assertFalse(view.q.get(0).isSelected());
    }

    /**
     * Encodes a 2×2 ARGB bitmap as PNG, so image paths get bytes that really decode.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
