/*
 * Robolectric tests that reach behaviour through instances of class e, built with different
 * integer selectors, and through its static methods. Each test compares an observed result with a
 * fixed expectation. Tests that need the SDK call start first. start resets SdkApiStandIn, turns
 * event batching off and runs init with a chosen environment, so later assertions depend on the
 * environment of the most recent start call. Coroutine results are awaited on a pool thread while
 * the test thread pumps the Robolectric main looper, so work posted there can still run.
 */
package com.google.firebase.heartbeatinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import androidx.cardview.widget.CardView;
import androidx.preference.EditTextPreference;

import app.dispatch.ObjectFactory;
import app.dispatch.PhonePeKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.b;
import com.valdano.intent.sdk.api.models.a;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Protocol;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import standin.MerchantBridgeStandIn;
import standin.SdkApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatInfoTest {

    /**
     * Returns the factory from init after resetting SdkApiStandIn. Calling it again re-runs init
     * with a new environment but the same ids.
     */
    private static ObjectFactory start(a environment) throws Exception {
        SdkApiStandIn.start();
        // Registered under "MH", the same key later passed to init as its first id, so init reads
        // this config with batching off.
        SdkApiStandIn.configs.put("MH", new JSONObject().put("event_batching_enabled", false));
        return PhonePeKt.init(RuntimeEnvironment.getApplication(), "MH", "A1", "F1", environment);
    }

    @Test
    public void theApiUrlFollowsTheEnvironment() throws Exception {
        ObjectFactory factory = start(a.RELEASE);
        // The RELEASE factory is reused for every assertion. Only the start calls in between
        // change, so the expected host follows the latest start. Both sandbox and stage-simulator
        // replace any path with /apis/pg-sandbox but keep the query text.
        assertEquals("https://api.gateway.example/apis/pg/v1/pay?x=1", e.o(factory, "/apis/pg/v1/pay", "?x=1"));
        start(a.SANDBOX);
        assertEquals("https://simulator-uat.gateway.example/apis/pg-sandbox?x=1", e.o(factory, "/apis/pg/v1/pay", "?x=1"));
        start(a.STAGE);
        assertEquals("https://api-stage.gateway.example/p", e.o(factory, "/p", ""));
        start(a.STAGE_SIMULATOR);
        assertEquals("https://simulator-stage.gateway.example/apis/pg-sandbox", e.o(factory, "/p", ""));
    }

    private static Object mappingId(ObjectFactory factory) throws Exception {
        // runBlocking runs on a common-pool thread rather than the test thread, which stays free
        // to idle the main looper below.
        CompletableFuture<Object> id = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, frame) -> e.b.n(factory, frame));
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        });
        // Polls at most 200 rounds of 20 ms, about four seconds, idling the main looper each
        // round. After that, get() blocks with no further idling.
        for (int i = 0; i < 200 && !id.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return id.get();
    }

    @Test
    public void theUserMappingIdIsMadeOncePerRemoteIdAndSkippedInTestEnvironments() throws Exception {
        // SANDBOX yields no id even though no binder has been registered yet.
        assertNull(mappingId(start(a.SANDBOX)));

        ObjectFactory factory = start(a.RELEASE);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(MerchantBridgeStandIn.DESCRIPTOR).setPackage("com.valdano.app");
        // Tells Robolectric which component and binder answer a bindService call for this intent,
        // so the RELEASE path can reach MerchantBridgeStandIn.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.valdano.app", MerchantBridgeStandIn.class.getName()),
                Robolectric.setupService(MerchantBridgeStandIn.class).onBind(intent));
        String id = (String) mappingId(factory);
        // The id is passed as the failure message, so a mismatch prints the id itself. It must be
        // "SIMP" followed by exactly 32 uppercase hex digits.
        assertTrue(id, id.matches("SIMP[0-9A-F]{32}"));
        // A second request with the same factory returns the identical id rather than making a new
        // one.
        assertEquals(id, mappingId(factory));
    }

    @Test
    public void theHeartbeatContinuationsAskWithNoFactoryAndGetNoId() throws Exception {
        start(a.RELEASE);
        // Both continuations are built on e.b and invoked directly: the store one completes with
        // null, the flush one with Unit.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, frame) -> new app.sdk.HeartbeatStoreContinuation(e.b).invoke(frame)));
        assertEquals(kotlin.Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, frame) -> new app.sdk.HeartbeatFlushContinuation(e.b).invoke(frame)));
    }

    @Test
    public void theSchedulerConfigCoversEveryPriority() {
        // Selector 13 makes get() return the scheduler config. It must hold exactly three priority
        // entries, with the delay values and the VERY_LOW flag set asserted below.
        b config = (b) new e(13).get();
        assertEquals(3, config.b.size());
        assertEquals(30000L, config.b.get(com.google.android.datatransport.d.DEFAULT).a);
        assertEquals(1000L, config.b.get(com.google.android.datatransport.d.HIGHEST).a);
        assertEquals(Arrays.asList(com.google.android.datatransport.runtime.scheduling.jobscheduling.f.DEVICE_IDLE),
                Arrays.asList(config.b.get(com.google.android.datatransport.d.VERY_LOW).c.toArray()));
    }

    @Test
    public void theEditTextSummaryIsItsTextOrNotSet() {
        EditTextPreference preference = new EditTextPreference(RuntimeEnvironment.getApplication());
        // With no text set the summary is the literal "Not set". Once text is set, the summary is
        // that text.
        assertEquals("Not set", new e(0).b(preference).toString());
        preference.setText("abc");
        assertEquals("abc", new e(0).b(preference).toString());
    }

    @Test
    public void requestsAreJsonAndProtocolsAreLengthPrefixed() throws Exception {
        e settings = new e(0);
        // Headers from g() carry a JSON content type. m() serialises only what toJSON returns, as
        // UTF-8 bytes; toMap returning null does not affect it.
        assertEquals("application/json", settings.g().get("Content-Type"));
        JSONObject body = new JSONObject().put("k", 1);
        assertEquals("{\"k\":1}", new String(settings.m(new com.cashfree.pg.base.e() {
            public JSONObject toJSON() {
                return body;
            }

            public java.util.Map<String, String> toMap() {
                return null;
            }
        }), "UTF-8"));

        // q keeps only protocols named "h2", dropping HTTP/1.0. s writes each name prefixed by its
        // length in one byte: "h2" gives 2 then the two chars, and "http/1.1" gives 8 then eight
        // chars.
        assertEquals(Arrays.asList("h2"), e.q(Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2)));
        assertArrayEquals(new byte[] {2, 'h', '2', 8, 'h', 't', 't', 'p', '/', '1', '.', '1'},
                e.s(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1)));
        assertFalse(e.t());
    }

    @Test
    public void thePredicateNegatesOrReadsCompleteness() {
        // Selector 16 negates its boolean argument, so false gives true. Selector 0 reads the
        // completeness flag of the object given. An empty input to a yields -1.
        assertTrue(new e(16).p(false));
        assertTrue(new e(0).p(new com.google.firebase.database.core.persistence.d(true)));
        assertEquals(-1L, new e(0).a(new androidx.media3.extractor.q(new byte[0])));
    }

    @Test
    public void theLastLocationComesThroughTheCallTheServiceOffers() throws Exception {
        List<Integer> codes = new ArrayList<>();
        List<Binder> callbacks = new ArrayList<>();
        // Fake location binder: it logs every transaction code and checks the interface token.
        // Code 7 replies with a "network" location. Any other code must carry 1 and
        // Long.MAX_VALUE, skips two ints and keeps the callback binder for later delivery.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                if (code == 7) {
                    reply.writeNoException();
                    com.google.android.gms.internal.location.b.b(reply, new Location("network"));
                } else {
                    assertEquals(1, data.readInt());
                    assertEquals(Long.MAX_VALUE, data.readLong());
                    data.readInt();
                    data.readInt();
                    callbacks.add((Binder) data.readStrongBinder());
                }
                return true;
            }
        };
        com.google.android.gms.tasks.h<Object> plain = new com.google.android.gms.tasks.h<>();
        // With no offered features the plain call is made, and the reply completes the task before
        // accept returns.
        new e(0).accept(new com.google.android.gms.internal.location.h(new com.google.android.gms.internal.location.x(service), null), plain);
        assertEquals("network", ((Location) plain.a.e()).getProvider());

        com.google.android.gms.tasks.h<Object> withRequest = new com.google.android.gms.tasks.h<>();
        // Offering the "get_last_location_with_request" feature at version 1 switches to the other
        // transaction. That task completes only when the stored callback is later invoked.
        new e(0).accept(new com.google.android.gms.internal.location.h(new com.google.android.gms.internal.location.x(service),
                new com.google.android.gms.common.d[] {new com.google.android.gms.common.d("get_last_location_with_request", 1)}), withRequest);
        Parcel update = Parcel.obtain();
        com.google.android.gms.internal.location.b.b(update, new Location("gps"));
        // Transaction 1 on the kept callback delivers a "gps" location, which completes the second
        // task.
        callbacks.get(0).transact(1, update, null, 0);
        assertEquals("gps", ((Location) withRequest.a.e()).getProvider());
        // Exactly two service calls are made, one per accept, in this order.
        assertEquals(Arrays.asList(7, 82), codes);
    }

    @Test
    public void withoutPlayServicesNoModuleVersionIsFound() {
        // Robolectric's application carries no Play services module, so both lookups report
        // version 0.
        assertEquals(0, new e(0).c(RuntimeEnvironment.getApplication()));
        assertEquals(0, new e(0).d(RuntimeEnvironment.getApplication(), true));
    }

    @Test
    public void theElapsedTimeIsTakenOnceAndPlaylistParsersUseTheGivenPlaylists() throws Exception {
        // Clearing flag c makes the first e() record the current elapsed time into d. The second
        // call, five seconds later, must leave d unchanged.
        androidx.media3.exoplayer.util.a.c = false;
        new e(0).e();
        long taken = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        new e(0).e();
        assertEquals(taken, androidx.media3.exoplayer.util.a.d);

        androidx.media3.exoplayer.hls.playlist.l master = new androidx.media3.exoplayer.hls.playlist.l();
        androidx.media3.exoplayer.hls.playlist.i previous = new androidx.media3.exoplayer.hls.playlist.i();
        // f wraps the given master and previous playlists without copying them, and keeps a null
        // previous as null. j() falls back to the default master l.n.
        androidx.media3.exoplayer.hls.playlist.o parser = (androidx.media3.exoplayer.hls.playlist.o) new e(0).f(master, previous);
        assertSame(master, parser.a);
        assertSame(previous, parser.b);
        assertNull(((androidx.media3.exoplayer.hls.playlist.o) new e(0).f(master, null)).b);
        assertSame(androidx.media3.exoplayer.hls.playlist.l.n, ((androidx.media3.exoplayer.hls.playlist.o) new e(0).j()).a);
    }

    @Test
    public void aCardViewIsPaddedForItsElevationOnlyWithCompatPadding() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        // White background with radius 4. The holder ties it to the card so v can update both.
        androidx.cardview.widget.a background = new androidx.cardview.widget.a(Color.WHITE, 4f);
        androidx.appcompat.app.u holder = new androidx.appcompat.app.u(0, background, card, false);
        card.setUseCompatPadding(true);
        // v stores elevation 6 in the background and pads the card by the compat formulas for
        // elevation 6 and radius 4, rounded up to whole pixels.
        new e(0).v(holder, 6f);
        assertEquals(6f, background.e, 0f);
        assertEquals((int) Math.ceil(androidx.cardview.widget.b.a(6f, 4f, true)), card.getPaddingLeft());
        assertEquals((int) Math.ceil(androidx.cardview.widget.b.b(6f, 4f, true)), card.getPaddingTop());
        card.setUseCompatPadding(false);
        // Padding is preset to 3. With compat padding off, v must reset it to 0 rather than leave
        // it.
        holder.K(3, 3, 3, 3);
        new e(0).v(holder, 6f);
        assertEquals(0, card.getPaddingTop());
    }
}
