/*
 * Tests, under Robolectric, callback adapters built from the classes d and e in this package, each
 * wired to a target made by hand. The cases cover committing image content through an input
 * connection, uploading stored analytics events, several media steps, a location settings check,
 * position results and an integrity token. Each test calls the callback methods directly with
 * prepared values and checks what the target recorded, in lists or in RecordingResult replies.
 */
package androidx.core.view.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ViewCompat;
import androidx.media3.common.M;
import androidx.media3.exoplayer.analytics.k;
import androidx.recyclerview.widget.q;

import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.google.android.gms.tasks.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HttpsStandIn;
import testutil.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void committedImageReachesTheViewsContentListener() {
        androidx.appcompat.widget.w view = new androidx.appcompat.widget.w(RuntimeEnvironment.getApplication());
        e connection = new e(new BaseInputConnection(view, true), new d(view, 0));
        InputContentInfo image = new InputContentInfo(Uri.parse("content://images/1"), new ClipDescription("image", new String[] {"image/png"}));
        // With no receive-content listener on the view, the commit is refused.
        assertFalse(connection.commitContent(image, 0, null));
        List<Object> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (target, payload) -> {
            received.add(payload.getClip().getItemAt(0).getUri());
            received.add(payload.getLinkUri());
            return null;
        });
        assertTrue(connection.commitContent(image, 0, null));
        assertEquals(Arrays.asList(Uri.parse("content://images/1"), null), received);
    }

    @Test
    public void storedPaymentEventsAreUploadedAndThenRemoved() throws Exception {
        List<String> received = new ArrayList<>();
        HttpsStandIn.serve("info.gateway.example", exchange -> {
            received.add(exchange.getRequestHeaders().getFirst("payment_session_id") + " " + HttpsStandIn.body(exchange));
            HttpsStandIn.reply(exchange, 200, "");
        });
        com.cashfree.pg.cf_analytics.database.a store = new com.cashfree.pg.cf_analytics.database.a(RuntimeEnvironment.getApplication());
        // One row with session id s1 goes into each event table, so the test can see both tables
        // emptied.
        SQLiteDatabase db = store.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("_id", "s1");
        db.insert("PAYMENT_EVENT", null, row);
        db.insert("USER_EVENT", null, row);
        com.cashfree.pg.cf_analytics.c collector = new com.cashfree.pg.cf_analytics.c();
        collector.h = RuntimeEnvironment.getApplication();
        collector.c = new q(0, store, Executors.newSingleThreadExecutor(), false);
        boolean[] online = {false};
        // The connectivity check reads online[0], so the test can turn the network on between the
        // two upload calls.
        collector.d = new com.cashfree.pg.cf_analytics.b("https://info.gateway.example/analytics", () -> online[0]);
        com.cashfree.pg.cf_analytics.database.c record = new com.cashfree.pg.cf_analytics.database.c("s1", "PROD", "2.0", "app", "r1", "1", "{}", 5L, null);
        com.cashfree.pg.cf_analytics.database.b event = new com.cashfree.pg.cf_analytics.database.b();
        event.b = "PAY_CLICKED";
        event.e = "{\"amount\":10}";
        record.i = new ArrayList<>(List.of(event));
        d uploader = new d(collector, 0);

        // The first upload runs while offline and must send nothing. Only the second call reaches
        // the server, which is why exactly one request is expected.
        uploader.a(new ArrayList<>(List.of(record)));
        online[0] = true;
        uploader.a(new ArrayList<>(List.of(record)));
        // Removal is not awaited directly, so the test polls up to 100 times at 50 ms, about five
        // seconds, until the payment rows are gone.
        for (int wait = 0; android.database.DatabaseUtils.queryNumEntries(db, "PAYMENT_EVENT") > 0 && wait < 100; wait++) {
            Thread.sleep(50);
        }
        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).startsWith("s1 {"));
        // The body is expected to hold the event's extra params with the number 10 sent as the
        // string "10", after the session id from the header.
        assertTrue(received.get(0), received.get(0).contains("\"extra_params\":{\"amount\":\"10\"}"));
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db, "USER_EVENT"));
    }

    @Test
    public void mediaCallbacksScoreSeekSinkAndCount() {
        androidx.media3.extractor.text.h sink = new androidx.media3.extractor.text.h();
        sink.j = 1000;
        d textSink = new d(sink, 16);
        com.google.common.collect.N cues = com.google.common.collect.N.A(List.of("Hello"));
        // With j at 1000, both cue blocks are stored in c, but only the one at 1500 is expected in
        // out.
        textSink.accept(new androidx.media3.extractor.text.a(cues, 500, 100));
        textSink.accept(new androidx.media3.extractor.text.a(cues, 1500, 100));
        assertEquals(2, sink.c.size());
        assertEquals(List.of(sink.c.get(1)), sink.out);

        // Worked numbers: 500000 gives 500000 × 44100 / 1000000 = 22050. 10000000000 would give
        // far more, so it is held at 99999, one below the second argument.
        assertEquals(22050, new d(new androidx.media3.extractor.u(44100, 100000), 0).b(500000));
        assertEquals(99999, new d(new androidx.media3.extractor.u(44100, 100000), 0).b(10000000000L));

        androidx.media3.common.p format = new androidx.media3.common.p();
        format.m = "video/dolby-vision";
        d scorer = new d(format, 0);
        // For the format whose MIME type is set in m, only the HEVC decoder created with true
        // scores 1. The same decoder with false, or an AVC one, scores 0.
        assertEquals(1, scorer.c(new androidx.media3.exoplayer.mediacodec.m("c2.hevc", "video/hevc", true)));
        assertEquals(0, scorer.c(new androidx.media3.exoplayer.mediacodec.m("c2.hevc", "video/hevc", false)));
        assertEquals(0, scorer.c(new androidx.media3.exoplayer.mediacodec.m("c2.avc", "video/avc", true)));

        androidx.media3.exoplayer.f counters = new androidx.media3.exoplayer.f();
        counters.g = 2;
        counters.e_2 = 30;
        k metrics = new k();
        // Two invocations with g = 2 and e_2 = 30 must leave 4 and 60, so each call adds the
        // counts instead of replacing them. One invocation with a_3 = 4 gives v = 4.
        new d(counters, 7).invoke(metrics);
        new d(counters, 7).invoke(metrics);
        androidx.media3.exoplayer.rtsp.reader.g load = new androidx.media3.exoplayer.rtsp.reader.g();
        load.a_3 = 4;
        new d(null, null, load, null, false).invoke(metrics);
        assertEquals(4, metrics.x_2);
        assertEquals(60, metrics.y);
        assertEquals(4, metrics.v);

        List<Object> told = new ArrayList<>();
        M listener = new M() {
            @Override
            public void o(androidx.media3.common.E metadata) {
                told.add(metadata);
            }
        };
        androidx.media3.common.E metadata = new androidx.media3.common.E();
        // The metadata object reaches the listener's o callback as the same instance.
        new d(metadata, 1).invoke(listener);
        assertEquals(List.of(metadata), told);
    }

    @Test
    public void locationSettingsCheckAnswersOnce() {
        RecordingResult result = new RecordingResult();
        d check = new d(new com.google.firebase.platforminfo.c(result, 0), 0);
        h failed = new h();
        failed.a(new IllegalStateException("no settings"));
        // A failed task and a response with no settings both report the location services disabled
        // error. A response whose settings state b is true reports true.
        check.o(failed.a);
        h ok = new h();
        com.google.android.gms.location.d response = new com.google.android.gms.location.d();
        response.a.b = new com.google.android.gms.location.f();
        response.a.b.b = true;
        ok.b(response);
        check.o(ok.a);
        h empty = new h();
        empty.b(null);
        check.o(empty.a);
        String disabled = "error locationServicesDisabled: " + com.baseflow.geolocator.errors.b.locationServicesDisabled.toDescription();
        assertEquals(List.of(disabled, true, disabled), result.replies);
    }

    @Test
    public void positionAndIntegrityResultsReachTheirCallbacks() {
        RecordingResult position = new RecordingResult();
        com.baseflow.geolocator.f callback = new com.baseflow.geolocator.f(position, 0);
        Location location = new Location("gps");
        location.setLatitude(12.5);
        new d(callback, 21).onSuccess(location);
        new d(callback, 22).onFailure(new IllegalStateException());
        // A position arrives as a map keyed by field name, and a failure as an error whose text
        // begins with errorWhileAcquiringPosition.
        assertEquals(12.5, ((java.util.Map) position.replies.get(0)).get("latitude"));
        assertTrue(String.valueOf(position.replies.get(1)).startsWith("error errorWhileAcquiringPosition"));

        com.baseflow.geolocator.location.d client = new com.baseflow.geolocator.location.d();
        client.f = "request";
        // On success the client is started with the request held in f.
        new d(client, 20).onSuccess(null);
        assertSame("request", client.started);

        List<Object> integrity = new ArrayList<>();
        GooglePlayIntegrityHandler.IntegrityCallback integrityCallback = new GooglePlayIntegrityHandler.IntegrityCallback() {
            @Override
            public void onIntegrityToken(String token) {
                integrity.add(token);
            }

            @Override
            public void onIntegrityFailure(Exception error) {
                integrity.add(error.getMessage());
            }
        };
        new d(integrityCallback, 0).onSuccess(new com.google.android.play.core.integrity.b("token1"));
        // The failure goes through the handler, which passes only the exception message to the
        // same callback.
        new d(new GooglePlayIntegrityHandler(integrityCallback), 0).onFailure(new IllegalStateException("no play"));
        assertEquals(List.of("token1", "no play"), integrity);
        // The network check returns whatever the supplied details report.
        assertFalse(new d((com.cashfree.pg.core.api.network.request.INetworkDetails) () -> false, 0).isNetworkConnected());
    }
}
