/*
 * Tests for class c, built around a target object plus an integer selector (0, 13, 22, 23, 28),
 * each test driving one method against Robolectric views, activities, binders and library objects.
 * Flutter method calls reach c in two ways. Some go straight to onMethodCall with a shared
 * RecordingResult that keeps replies in order. Others go through an engine h via send, which
 * encodes the call and decodes the reply. Several tests assert the exact reply list, so the order
 * and number of calls within a test matter.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.nfc.tech.IsoDep;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.W;
import androidx.media3.exoplayer.audio.Q;
import androidx.media3.exoplayer.audio.m;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.database.core.view.j;
import com.google.firebase.database.core.view.k;
import com.payu.base.models.DrawableType;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.ImageDetails;
import com.payu.checkoutpro.utils.g;
import com.payu.socketverification.socketclient.engineio.client.transports.d;
import com.payu.ui.model.utils.AnalyticsUtils;

import io.flutter.embedding.engine.dart.h;
import io.flutter.plugin.common.o;
import io.flutter.plugin.common.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;

import testutil.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class PlatformInfoTest {

    /**
     * Recreated per test by JUnit, so replies never carry over. As the expectations show, errors
     * appear as "error", the code, a colon and the message; unhandled methods appear as "not
     * implemented".
     */
    private final RecordingResult result = new RecordingResult();

    /**
     * Builds a channel holder whose c_2 is a platform plugin over W. Selector 28 makes c the
     * handler of platform method calls.
     */
    private static c platformChannel(W plugin) {
        com.payu.socketverification.socketclient.parser.c channel = new com.payu.socketverification.socketclient.parser.c();
        channel.c_2 = new io.flutter.plugin.platform.n(plugin);
        return new c(channel, 28);
    }

    @Test
    public void thePlatformChannelDrivesTheActivity() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        W plugin = new W(activity);
        c handler = platformChannel(plugin);
        // Landscape-left is listed first and the activity ends with orientation 0, Android's
        // landscape constant; later, portraitUp alone gives 1, portrait.
        handler.onMethodCall(new o("SystemChrome.setPreferredOrientations",
                new JSONArray().put("DeviceOrientation.landscapeLeft").put("DeviceOrientation.portraitUp")), result);
        assertEquals(0, activity.getRequestedOrientation());
        handler.onMethodCall(new o("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive"), result);
        assertEquals(io.flutter.embedding.engine.systemchannels.g.IMMERSIVE.a,
                activity.getWindow().getDecorView().getSystemUiVisibility());
        // The bell sound type is rejected. This is the third reply in the list asserted below, and
        // the only error.
        handler.onMethodCall(new o("SystemSound.play", "SystemSoundType.bell"), result);

        io.flutter.embedding.android.o fragment = new io.flutter.embedding.android.o();
        Bundle arguments = new Bundle();
        // The fragment must be set to handle back automatically, otherwise setFrameworkHandlesBack
        // has no callback v to enable.
        arguments.putBoolean("should_automatically_handle_on_back_pressed", true);
        fragment.setArguments(arguments);
        plugin.d_2 = fragment;
        handler.onMethodCall(new o("SystemNavigator.setFrameworkHandlesBack", true), result);
        assertTrue(fragment.v.isEnabled());

        // The shared text arrives wrapped: the started activity is a chooser, and the text sits in
        // the intent stored under EXTRA_INTENT.
        handler.onMethodCall(new o("Share.invoke", "card 4111"), result);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("card 4111", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // pop finishes the activity rather than only reporting success.
        handler.onMethodCall(new o("SystemNavigator.pop", null), result);
        assertTrue(activity.isFinishing());
        handler.onMethodCall(new o("Unknown.method", null), result);
        // Seven replies, one per call, in call order. The unknown method is the only one answered
        // as not implemented.
        assertEquals(Arrays.asList(null, null, "error error: No such SoundType: SystemSoundType.bell", null, null, null,
                "not implemented"), result.replies);
    }

    @Test
    public void theClipboardAnswersEachCallOnce() throws Exception {
        c handler = platformChannel(new W(Robolectric.setupActivity(Activity.class)));
        // setData stores text, hasStrings then reports true, and getData answers for "text/plain".
        // Any other format is an error naming it.
        handler.onMethodCall(new o("Clipboard.setData", new JSONObject().put("text", "4111")), result);
        handler.onMethodCall(new o("Clipboard.hasStrings", null), result);
        handler.onMethodCall(new o("Clipboard.getData", "text/plain"), result);
        handler.onMethodCall(new o("Clipboard.getData", "text/html"), result);
        assertEquals("[null, {\"value\":true}, {\"text\":\"4111\"}, error error: No such clipboard content format: text/html]",
                result.replies.toString());

        // The same through the platform channel that the engine registers, in JSON.
        h engine = new h();
        // The engine's own platform channel is pointed at a plugin for a fresh activity, so calls
        // encoded by send reach a real window.
        Activity activity = Robolectric.setupActivity(Activity.class);
        engine.platformChannel.c_2 = new io.flutter.plugin.platform.n(new W(activity));
        // A successful call with no result decodes to null, so null here means the call succeeded.
        assertNull(send(engine, "flutter/platform", "Clipboard.setData", new JSONObject().put("text", "5500")));
        assertEquals("{\"text\":\"5500\"}", send(engine, "flutter/platform", "Clipboard.getData", "text/plain").toString());
        assertNull(send(engine, "flutter/platform", "SystemChrome.setPreferredOrientations", new JSONArray().put("DeviceOrientation.portraitUp")));
        assertEquals(1, activity.getRequestedOrientation());
    }

    private static Object send(h engine, String channel, String method, Object argument) {
        List<Object> replies = new ArrayList<>();
        // The platform channel speaks JSON and the other channels use codec y.a. Reply decoding
        // must use the same codec as encoding.
        io.flutter.plugin.common.MethodCodec codec = channel.equals("flutter/platform") ? io.flutter.plugin.common.JSONMethodCodec.a : y.a;
        // A reply that decodes as an error throws IllegalStateException, so its message is
        // recorded in place of a value.
        engine.b(channel, codec.a(new o(method, argument)), reply -> {
            try {
                replies.add(reply == null ? null : codec.e(reply));
            } catch (IllegalStateException error) {
                replies.add(error.getMessage());
            }
        });
        // Returns "no reply" if the callback has not run by the time b returns, which the
        // deferred-component test relies on.
        return replies.isEmpty() ? "no reply" : replies.get(0);
    }

    @Test
    public void theSensitiveContentChannelReadsAndSetsTheViewsSensitivity() {
        h engine = new h();
        // The owner's target wraps the view, so the channel reads and writes that view's
        // sensitivity.
        androidx.appcompat.app.E owner = new androidx.appcompat.app.E(new androidx.appcompat.view.l(engine));
        View view = new View(RuntimeEnvironment.getApplication());
        owner.target = new androidx.core.content.res.d(view);
        String channel = "flutter/sensitivecontent";
        // Index 1 sets CONTENT_SENSITIVITY_SENSITIVE and reads back as 1. Index 7 is rejected with
        // a message naming it.
        assertNull(send(engine, channel, "SensitiveContent.setContentSensitivity", 1));
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, view.getContentSensitivity());
        assertEquals(1, send(engine, channel, "SensitiveContent.getContentSensitivity", null));
        assertEquals("error: contentSensitivityIndex 7 not known to the SensitiveContentChannel.",
                send(engine, channel, "SensitiveContent.setContentSensitivity", 7));
        assertEquals(true, send(engine, channel, "SensitiveContent.isSupported", null));
    }

    @Test
    public void theDeferredComponentChannelTakesCallsWithoutAnswering() {
        h engine = new h();
        // Before any handler is registered the engine still replies with null. After
        // heartbeatinfo.e is built on the same engine, the call is taken and never answered.
        assertNull(send(engine, "flutter/deferredcomponent", "installDeferredComponent", null));
        new com.google.firebase.heartbeatinfo.e(new androidx.appcompat.view.l(engine));
        assertEquals("no reply", send(engine, "flutter/deferredcomponent", "installDeferredComponent", null));
    }

    @Test
    public void aGeneratedHashGoesToItsListenerOnceAndAnEmptyOneIsAnError() throws Exception {
        List<HashMap> delivered = new ArrayList<>();
        List<ErrorResponse> errors = new ArrayList<>();
        // Registers the listener under "payment_hash", an error listener, and a start time for
        // that key, all in g's static maps.
        g.b_2.put("payment_hash", (com.payu.checkoutpro.listeners.a) delivered::add);
        g.c_2 = errors::add;
        g.d.put("payment_hash", System.currentTimeMillis());
        c handler = new c(new com.payu.checkoutpro.models.l("payment_hash"), 0);
        HashMap<String, String> hashes = new HashMap<>();
        hashes.put("payment_hash", "abc");

        // The hash map reaches the listener once and the key is removed, so a later hash for it
        // would have no listener. The last analytics entry records the hash value.
        handler.onHashGenerated(hashes);
        assertEquals(Arrays.asList(hashes), delivered);
        assertFalse(g.b_2.containsKey("payment_hash"));
        List<JSONObject> logs = AnalyticsUtils.logList;
        assertEquals("{\"generatedHash\":\"abc\"}", logs.get(logs.size() - 1).getString("event_value"));

        // An empty map is treated as a missing hash and reported to the error listener with the
        // key name.
        handler.onHashGenerated(new HashMap());
        assertEquals("payment_hash Hash cannot be null or empty", errors.get(0).getErrorMessage());
    }

    @Test
    public void aFetchedImageGoesToItsViewOrTheViewModel() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ImageDetails image = new ImageDetails(DrawableType.Bitmap, bitmap);
        com.payu.ui.view.customViews.c form = new com.payu.ui.view.customViews.c();
        form.bankLogo = new ImageView(RuntimeEnvironment.getApplication());
        // Selectors 22 and 23 set the bitmap on the target's image view. Selector 0 with the view
        // model publishes the whole ImageDetails instead.
        new c(form, 22).onImageGenerated(image);
        assertSame(bitmap, ((BitmapDrawable) form.bankLogo.getDrawable()).getBitmap());
        com.payu.ui.view.fragments.handlers.c card = new com.payu.ui.view.fragments.handlers.c();
        card.f = new ImageView(RuntimeEnvironment.getApplication());
        new c(card, 23).onImageGenerated(image);
        assertSame(bitmap, ((BitmapDrawable) card.f.getDrawable()).getBitmap());
        com.payu.ui.viewmodel.p model = new com.payu.ui.viewmodel.p(RuntimeEnvironment.getApplication());
        new c(model, 0).onImageGenerated(image);
        assertSame(image, model.E.getValue());
    }

    @Test
    public void locationUpdatesAreRequestedWithACallbackThatCompletesTheTask() throws Exception {
        List<Binder> callbacks = new ArrayList<>();
        // Fake location binder: it expects transaction 63 carrying 1 and the 5000 interval given
        // to the request, then keeps the callback binder.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                assertEquals(63, code);
                assertEquals(1, data.readInt());
                assertEquals(5000L, data.readLong());
                callbacks.add((Binder) data.readStrongBinder());
                return true;
            }
        };
        com.google.android.gms.tasks.h<Object> task = new com.google.android.gms.tasks.h<>();
        new c(new com.google.android.gms.location.c(5000L), 0).accept(new com.google.android.gms.internal.location.h(
                new com.google.android.gms.internal.location.x(service), null), task);

        Parcel update = Parcel.obtain();
        com.google.android.gms.internal.location.b.b(update, new Location("gps"));
        // Rewinds the parcel so the callback reads the location from its start.
        update.setDataPosition(0);
        callbacks.get(0).transact(1, update, null, 0);
        assertEquals("gps", ((Location) task.a.e()).getProvider());
    }

    @Test
    public void aSwipeDismissActionMovesTheViewOutAndTellsTheListener() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // End-to-start on a left-to-right view moves it left: a child 100 wide at 0 ends at -100,
        // fully transparent, and the listener receives it exactly once.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            public void onDragStateChanged(int state) {
            }
        });
        View child = new View(RuntimeEnvironment.getApplication());
        child.layout(0, 0, 100, 10);
        assertTrue(new c(behavior, 0).a(child));
        assertEquals(-100, child.getLeft());
        assertEquals(0f, child.getAlpha(), 0f);
        assertEquals(Arrays.asList(child), dismissed);
    }

    /**
     * Records menu open and close events with their feature ids so the test can check both the
     * order and the id.
     */
    public static class MenuActivity extends Activity {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            events.add("opened " + featureId);
            return true;
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            events.add("closed " + featureId);
        }
    }

    @Test
    public void theToolbarMenuTellsTheWindowWhenItOpensAndCloses() {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        androidx.appcompat.app.F delegate = new androidx.appcompat.app.F();
        delegate.l_2 = activity.getWindow();
        androidx.appcompat.view.menu.n menu = new androidx.appcompat.view.menu.n(activity);
        // l opens the menu and c closes it; both must reach the window callback with feature id
        // 108.
        c presenter = new c(delegate, 0);
        assertTrue(presenter.l(menu));
        presenter.c(menu, true);
        assertEquals(Arrays.asList("opened 108", "closed 108"), activity.events);
    }

    @Test
    public void aFlowIsCollectedUntilTheCollectorSuspends() {
        com.payu.socketverification.socketclient.parser.c flow = new com.payu.socketverification.socketclient.parser.c();
        flow.a_2.addAll(Arrays.asList(1, 2));
        List<Object> collected = new ArrayList<>();
        // With a collector that returns normally, b passes every buffered value in order and
        // returns Unit. If the collector returns COROUTINE_SUSPENDED, b returns that marker.
        assertSame(kotlin.Unit.INSTANCE, new c(flow, 0).b(value -> collected.add(value), null));
        assertEquals(Arrays.asList(1, 2), collected);
        Object suspended = kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED;
        assertSame(suspended, new c(flow, 0).b(value -> suspended, null));
    }

    @Test
    public void engineIoPacketsOpenTheTransportAndACloseStopsIt() {
        d transport = new d();
        List<String> events = new ArrayList<>();
        // The listener records only event names, in emission order.
        transport.a.add((event, argument) -> events.add(event));
        c handler = new c(transport, 0);
        // A message packet first opens the transport and then emits it, and d returns true. A
        // close packet returns false and leaves the state CLOSED.
        assertTrue(handler.d(new com.payu.socketverification.socketclient.engineio.parser.a("message", "hi")));
        assertFalse(handler.d(new com.payu.socketverification.socketclient.engineio.parser.a("close", null)));
        assertEquals(Arrays.asList("open", "packet", "close"), events);
        assertEquals(com.payu.socketverification.socketclient.engineio.client.m.CLOSED, transport.k);
    }

    @Test
    public void anApduIsSentOnlyToAConnectedCard() throws Exception {
        IsoDep card = ShadowIsoDep.newInstance();
        byte[] answer = {(byte) 0x90, 0};
        ((ShadowIsoDep) Shadow.extract(card)).setTransceiveResponse(answer);
        // Until the card is connected, e returns null without transceiving. Afterwards it returns
        // the response array itself.
        c reader = new c(card, 0);
        assertNull(reader.e(new byte[] {0, (byte) 0xA4}));
        card.connect();
        assertSame(answer, reader.e(new byte[] {0, (byte) 0xA4}));
    }

    @Test
    public void providersHandOutTheirLibraryObjects() {
        // An item whose b is set maps to the shared drm.i.a object.
        androidx.media3.common.B item = new androidx.media3.common.B();
        item.b = new Object();
        assertSame(androidx.media3.exoplayer.drm.i.a, new c(null, 0).g(item));

        // Selector 13 builds the event store from the application supplier; only its database name
        // is checked.
        Object store = new c((javax.inject.a) RuntimeEnvironment::getApplication, 13).get();
        assertEquals("com.google.android.datatransport.events",
                ((com.google.android.datatransport.runtime.scheduling.persistence.j) store).getDatabaseName());

        // A factory whose proxy handler answers null to every call still yields a converter of the
        // boundary interface type.
        org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface factory = () -> (proxy, method, args) -> null;
        assertTrue(new c(factory, 0).getWebkitToCompatConverter()
                instanceof org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface);
    }

    @Test
    public void anAudioSinkErrorIsPostedToTheRenderersListenerHandler() {
        List<Runnable> posted = new ArrayList<>();
        // Captures each posted callback instead of running it, so the test can inspect what was
        // posted.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                return posted.add(message.getCallback());
            }
        };
        Q renderer = new Q();
        renderer.F0 = new androidx.media3.exoplayer.audio.o(handler, null);
        Exception error = new Exception("underrun");
        // h posts one runnable on the renderer's listener handler that carries the error and the
        // value 4.
        new c(renderer, 0).h(error);
        assertSame(error, ((m) posted.get(0)).b);
        assertEquals(4, ((m) posted.get(0)).c);
    }

    @Test
    public void aSyncPointStopsListeningToItsCompleteViewOrToEveryView() {
        // F reports each view it stops listening to. Visitor m acts on the sync point at the given
        // path.
        List<j> stopped = new ArrayList<>();
        com.google.firebase.database.core.F tree = new com.google.firebase.database.core.F(stopped::add);
        j first = new j();
        j second = new j();
        com.google.firebase.database.core.u point = new com.google.firebase.database.core.u();
        point.a.addAll(Arrays.asList(new k(first), new k(second)));
        c visitor = new c(tree, 0);
        // With no complete view set, every view in the point is stopped, in list order. Once b is
        // set, only that view is stopped.
        assertNull(visitor.m(new com.google.firebase.database.core.i("users/1"), point, null));
        assertEquals(Arrays.asList(first, second), stopped);
        point.b = new k(second);
        visitor.m(new com.google.firebase.database.core.i("users/1"), point, null);
        assertEquals(Arrays.asList(first, second, second), stopped);
    }

    @Test
    public void smallCallbacksAnswerTheirResultOrTask() {
        // o answers an in-progress permission error and y(true) answers true, both on the shared
        // result. onSuccess completes the task.
        new c(result, 0).o();
        new c(result, 0).y(true);
        assertEquals(Arrays.asList("error permissionRequestInProgress: Another permission request is already in progress", true),
                result.replies);
        com.google.android.gms.tasks.h<Object> task = new com.google.android.gms.tasks.h<>();
        new c(task, 0).onSuccess();
        assertTrue(task.a.g());
    }
}
