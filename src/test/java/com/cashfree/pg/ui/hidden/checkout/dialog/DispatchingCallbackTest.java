/*
 * Checks DispatchingCallback, a single class built from a target object and an integer mode. It
 * implements many callback methods, and what a call does depends on which method is called, in
 * which mode and on which target. Each test builds a target under Robolectric, wraps it, calls one
 * method such as a, b, c, f, o, run or onSuccess, and then asserts on the target's fields, on
 * recorded replies or on database rows. The result field answers a channel call by appending each
 * success value, error text or not-implemented marker to replies, which the tests read in order.
 * After every test, clearUpiCallback empties the static field that the last test fills.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;

import androidx.appcompat.app.E;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.n;
import com.cashfree.pg.image_caching.a;
import com.cashfree.pg.ui.hidden.seamless.adapter.g;
import com.google.android.datatransport.cct.internal.i;
import com.google.android.datatransport.runtime.firebase.transport.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.l;
import com.google.android.datatransport.runtime.scheduling.persistence.h;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.F;
import com.google.firebase.messaging.H;
import com.payu.india.Model.e0;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.ralrerel.payu_checkoutpro_flutter.ResultCallback;
import com.shivam.otp_pin_field.OtpPinFieldPlugin;

import io.flutter.plugins.inapppurchase.o;
import io.flutter.plugins.inapppurchase.t;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import standin.DatatransportStandIn;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
    private final List<Object> replies = new ArrayList<>();
    /** A Flutter result that records what it is answered. */
    private final io.flutter.embedding.engine.systemchannels.n result = new io.flutter.embedding.engine.systemchannels.n() {
        public void a(Object value) { replies.add(value); }
        public void b(String code, String message, Object details) { replies.add(code + ": " + message); }
        public void c() { replies.add("notImplemented"); }
    };

    @After
    public void clearUpiCallback() {
        // upiOutcomeIsDeliveredAndTheFlowEnds installs a callback in this static field; clearing
        // it keeps later tests from reaching that callback.
        com.payu.upisdk.l.SINGLETON.f = null;
    }

    /**
     * The initializer runs only when a constructor runs, so value tells an instance made by a
     * constructor ("set") from one made without a constructor (null).
     */
    public static class Created {
        public String value = "set";

    }

    /**
     * Its constructor always throws, so the test can check how a failing constructor is reported.
     */
    public static class Refused {
        public Refused() {
            throw new IllegalStateException("refused");
        }
    }

    /**
     * Completes a fresh source with the failure when one is given, and with the value otherwise,
     * then returns the source's task for the tests to pass on.
     */
    private static Task task(Object value, Exception failure) {
        com.google.android.gms.tasks.h source = new com.google.android.gms.tasks.h();
        if (failure != null) {
            source.a(failure);
        } else {
            source.d(value);
        }
        return source.a;
    }

    @Test
    public void seamlessListTogglesBetweenCollapsedAndExpanded() {
        // Five entries are given. The test expects the first mode-0 call to leave 5 items and the
        // second to leave 3. Each call notifies the observer once, giving 2 changes in total.
        g adapter = new g(Arrays.asList("upi", "card", "wallet", "netbanking", "paylater"));
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { changes[0]++; }
        });
        new DispatchingCallback(adapter, 0).a(null);
        assertEquals(5, adapter.getItemCount());
        new DispatchingCallback(adapter, 0).a(null);
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, changes[0]);
    }

    @Test
    public void gsonConstructsWithTheConstructorOrWithoutOne() throws Exception {
        // Mode 12 wraps a Constructor and is expected to call it, so value is "set". Mode 0 wraps
        // a bare Class and is expected to yield an instance whose value is null, because no
        // constructor or initializer ran.
        assertEquals("set", ((Created) new DispatchingCallback(Created.class.getConstructor(), 12).b()).value);
        assertNull(((Created) new DispatchingCallback(Created.class, 0).b()).value);
        try {
            // The constructor's IllegalStateException is expected as the direct cause of a
            // RuntimeException, not thrown as it is.
            new DispatchingCallback(Refused.class.getConstructor(), 12).b();
            fail();
        } catch (RuntimeException e) {
            assertEquals("refused", e.getCause().getMessage());
        }
    }

    @Test
    public void databaseProviderHandlerClearsTheAuthReference() {
        com.google.firebase.database.android.b tokens = new com.google.firebase.database.android.b();
        tokens.c.set("stale");
        // With a provider that returns null, mode 7 is expected to leave tokens.c holding null.
        // Mode 0 on the same target is expected to throw ClassCastException.
        new DispatchingCallback(tokens, 7).c(() -> null);
        assertNull(tokens.c.get());
        try {
            new DispatchingCallback(tokens, 0).c(() -> "provider");
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void datatransportUploadPostsTheGzipBatchAndReadsTheAnswer() throws Exception {
        // DatatransportStandIn.start() is called before any request, and each body it receives is
        // read back from DatatransportStandIn.batches.
        DatatransportStandIn.start();
        com.google.firebase.encoders.json.d config = new com.google.firebase.encoders.json.d(
                Collections.singletonMap(i.class, "fields"), Collections.emptyMap(), null, false);
        DispatchingCallback backend = new DispatchingCallback(new com.google.android.datatransport.cct.b(new E(config, 0), 10000), 0);
        // The two entries carry logSource 5 and 6, so checking index 1 for 6 shows that the order
        // is kept.
        i batch = new i(Arrays.asList(Collections.singletonMap("logSource", 5), Collections.singletonMap("logSource", 6)));
        URL log = new URL("https://transport.gateway.example/log");

        // For the known URL the test expects status 200, 2000 in field c, and a received JSON body
        // holding apiKey key-1 and both entries.
        androidx.media3.exoplayer.image.g response = backend.sendRequest(new a(log, batch, "key-1", 0));
        assertEquals(200, response.a);
        assertEquals(2000, response.c);
        JSONObject received = DatatransportStandIn.batches.get(DatatransportStandIn.batches.size() - 1);
        assertEquals("key-1", received.getString("apiKey"));
        assertEquals(6, received.getJSONArray("logRequest").getJSONObject(1).getInt("logSource"));

        // Other outcomes by case: an unknown path on the same host gives 404, a host under
        // .invalid gives 500, and a batch holding a plain Object gives 400.
        assertEquals(404, backend.sendRequest(new a(new URL("https://transport.gateway.example/other"), batch, null, 0)).a);
        assertEquals(500, backend.sendRequest(new a(new URL("https://unknown.invalid/log"), batch, null, 0)).a);
        assertEquals(400, backend.sendRequest(new a(log, new i(Collections.singletonList(new Object())), null, 0)).a);
    }

    @Test
    public void billingResultsAndTheAlternativeBillingChoiceReachDart() throws Exception {
        List<Object> answers = new ArrayList<>();
        // The same mode 0 is used with two methods. The first answer, cast to o, is expected to
        // map responseCode to 3. The second, cast to t, is expected to map debugMessage to "User
        // canceled".
        new DispatchingCallback((io.flutter.plugins.inapppurchase.e) answers::add, 0).onBillingResult(new com.android.billingclient.api.e(3, "Billing unavailable"));
        new DispatchingCallback((io.flutter.plugins.inapppurchase.e) answers::add, 0).onPurchaseResult(new com.android.billingclient.api.e(1, "User canceled"));
        assertEquals(3, ((Map<?, ?>) ((o) answers.get(0)).a).get("responseCode"));
        assertEquals("User canceled", ((Map<?, ?>) ((t) answers.get(1)).a).get("debugMessage"));

        io.flutter.embedding.engine.dart.h engine = new io.flutter.embedding.engine.dart.h();
        // The handler records each decoded message and replies with an empty list, so the call
        // from the callback completes.
        engine.n("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", (message, reply) -> {
            replies.add(io.flutter.plugin.common.l.a_3.b(message));
            reply.a(io.flutter.plugin.common.l.a_3.a(new JSONArray()));
        }, null);
        ArrayList<n> products = new ArrayList<>(Arrays.asList(new n("gold", "subs", "intro"), new n("coins", "inapp", null)));
        new DispatchingCallback(new io.flutter.plugins.inapppurchase.i(new androidx.appcompat.view.l(engine)), 0)
                .notifyAlternativeBillingSelected(new androidx.recyclerview.widget.q(0, new JSONObject("{\"externalTransactionToken\":\"tok\"}"), products, false));
        // Expected message: an argument list holding one record of null, the token and the
        // products in order. Each product is encoded as its first and third constructor arguments
        // and its upper-cased second one, so ("gold", "subs", "intro") becomes
        // ["gold","intro","SUBS"].
        assertEquals("[[null,\"tok\",[[\"gold\",\"intro\",\"SUBS\"],[\"coins\",null,\"INAPP\"]]]]", replies.get(0).toString());
    }

    @Test
    public void otpPinFieldTaskResultsReachThePlugin() {
        OtpPinFieldPlugin plugin = new OtpPinFieldPlugin();
        // The first failure arrives while pendingResult is unset and is expected to be dropped.
        // Only the second one reaches replies, as "ERROR: no hint".
        new DispatchingCallback(plugin, 0).onFailure(new IllegalStateException("no hint"));
        plugin.pendingResult = result;
        new DispatchingCallback(plugin, 0).onFailure(new IllegalStateException("no hint"));
        assertEquals(Collections.singletonList("ERROR: no hint"), replies);

        plugin.activity = Robolectric.setupActivity(Activity.class);
        PendingIntent hint = PendingIntent.getActivity(plugin.activity, 0, new Intent("hint"), PendingIntent.FLAG_IMMUTABLE);
        // Mode 0 over a mode-1 ResultCallback is expected to launch the pending intent for a
        // result with request code 1112.
        new DispatchingCallback(new ResultCallback(plugin, 1), 0).onSuccess(hint);
        assertEquals(1112, shadowOf(plugin.activity).getLastIntentSenderRequest().requestCode);
        // Mode 20 is expected to hand the success value straight to the functional target.
        new DispatchingCallback((com.shivam.otp_pin_field.b) replies::add, 20).onSuccess("picked");
        assertEquals("picked", replies.get(1));
    }

    @Test
    public void keyEventReplySaysWhetherTheFrameworkHandledTheKey() throws Exception {
        io.flutter.embedding.engine.dart.h engine = new io.flutter.embedding.engine.dart.h();
        e0 channel = new e0(new androidx.appcompat.view.l(engine), "flutter/keyevent", io.flutter.plugin.common.l.a_3, null);
        List<Boolean> handled = new ArrayList<>();
        // Two callbacks are nested: the outer one serves as the channel reply, and the inner one
        // passes a boolean into handled.
        DispatchingCallback reply = new DispatchingCallback(new DispatchingCallback((androidx.appcompat.app.Q) handled::add, 0), 0);
        // The first send happens before any handler is registered, and its reply is expected to
        // give false. After the handler answers with handled true, the second send is expected to
        // give true.
        channel.q(new JSONObject().put("keymap", "android"), reply);
        engine.n("flutter/keyevent", (message, r) -> r.a(io.flutter.plugin.common.l.a_3.a(new JSONObject(Collections.singletonMap("handled", true)))), null);
        channel.q(new JSONObject().put("keymap", "android"), reply);
        assertEquals(Arrays.asList(false, true), handled);
    }

    @Test
    public void datatransportStoreSchedulesExpiresAndCountsDroppedEvents() {
        // Four events share one context: t1 at 0 and 5 ms, and t2 at 0 ms and at the current time.
        h store = new h(RuntimeEnvironment.getApplication(), new com.payu.upisdk.util.b(13), new com.google.android.datatransport.runtime.scheduling.persistence.a(60000));
        ContentValues context = new ContentValues();
        context.put("backend_name", "cct");
        context.put("priority", 0);
        long contextId = store.a().insert("transport_contexts", null, context);
        long now = System.currentTimeMillis();
        for (Object[] event : new Object[][]{{"t1", 0L}, {"t1", 5L}, {"t2", 0L}, {"t2", now}}) {
            ContentValues values = new ContentValues();
            values.put("context_id", contextId);
            values.put("transport_name", (String) event[0]);
            values.put("timestamp_ms", (Long) event[1]);
            store.a().insert("events", null, values);
        }
        List<com.google.android.datatransport.runtime.i> scheduled = new ArrayList<>();
        // Mode 0 over l is expected to schedule the stored context; its a field carries the
        // backend name cct.
        new DispatchingCallback(new l(store, (ctx, attempt, force) -> scheduled.add(ctx)), 0).f();
        assertEquals("cct", scheduled.get(0).a);

        // Mode 4 is expected to return 3 and to keep only the event stamped now, so the three
        // events stamped at 0 and 5 ms are removed.
        assertEquals(3, new DispatchingCallback(store, 4).f());
        assertEquals(1, DatabaseUtils.queryNumEntries(store.a(), "events"));
        // Mode 3 is expected to report dropped counts per transport: t1 with two MESSAGE_TOO_OLD
        // events and t2 with one, which makes two entries.
        com.google.android.datatransport.runtime.firebase.transport.a metrics = (com.google.android.datatransport.runtime.firebase.transport.a) new DispatchingCallback(store, 3).f();
        assertTrue(metrics.b.contains(new SimpleImmutableEntry<>("t1", Collections.singletonList(new SimpleImmutableEntry<>(c.MESSAGE_TOO_OLD, 2L)))));
        assertEquals(2, metrics.b.size());

        // After mode 5 over k, mode 3 is expected to report no entries, and the stored last upload
        // time must be no earlier than the now taken above.
        new DispatchingCallback(new k(store), 5).f();
        assertEquals(0, ((com.google.android.datatransport.runtime.firebase.transport.a) new DispatchingCallback(store, 3).f()).b.size());
        assertTrue(DatabaseUtils.longForQuery(store.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null) >= now);
    }

    @Test
    public void messagingAndFirebaseCoreTaskCompletions() {
        // Modes 9, 10 and 11 are each expected to act on their own target when the task succeeds.
        // The intent loses its F.a extra, bind.b.a reports g(), and the hour-long timeout is
        // cancelled.
        Intent wakeful = new Intent().putExtra(F.a, true);
        new DispatchingCallback(wakeful, 9).o(task(null, null));
        assertFalse(wakeful.hasExtra(F.a));
        H bind = new H();
        new DispatchingCallback(bind, 10).o(task(null, null));
        assertTrue(bind.b.a.g());
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        new DispatchingCallback(timeout, 11).o(task(null, null));
        assertTrue(timeout.isCancelled());
        timer.shutdown();

        // With a successful task, type 3 is expected to reply with a one-element list holding the
        // result. Type 0 replies with a list holding null and drops the value. Type 2 with a
        // failure replies with the exception's string form and its simple class name, for example
        // "java.lang.IllegalStateException: no app" and "IllegalStateException".
        io.flutter.plugins.firebase.core.m initialized = new io.flutter.plugins.firebase.core.m("app", null);
        new DispatchingCallback(new io.flutter.plugins.firebase.core.g(3, new ArrayList<>(), replies::add), 0).o(task(initialized, null));
        new DispatchingCallback(new io.flutter.plugins.firebase.core.g(0, new ArrayList<>(), replies::add), 0).o(task("ignored", null));
        new DispatchingCallback(new io.flutter.plugins.firebase.core.g(2, new ArrayList<>(), replies::add), 0).o(task(null, new IllegalStateException("no app")));
        assertEquals(Collections.singletonList(initialized), replies.get(0));
        assertEquals(Collections.singletonList(null), replies.get(1));
        assertEquals("java.lang.IllegalStateException: no app", ((List<?>) replies.get(2)).get(0));
        assertEquals("IllegalStateException", ((List<?>) replies.get(2)).get(1));
    }

    @Test
    public void paymentActivityResultReachesDart() {
        com.valdano.phonepe_payment_sdk.d plugin = new com.valdano.phonepe_payment_sdk.d();
        plugin.b_2 = result;
        // RESULT_OK is expected to reply with status SUCCESS alone. RESULT_CANCELED is expected to
        // reply with status FAILURE and error set to the text "null".
        new DispatchingCallback(plugin, 0).e(new androidx.activity.result.a(Activity.RESULT_OK, null));
        new DispatchingCallback(plugin, 0).e(new androidx.activity.result.a(Activity.RESULT_CANCELED, null));
        assertEquals(Collections.singletonMap("status", "SUCCESS"), replies.get(0));
        assertEquals("FAILURE", ((Map<?, ?>) replies.get(1)).get("status"));
        assertEquals("null", ((Map<?, ?>) replies.get(1)).get("error"));

        // This result throws when given a success. The test expects that exception's message to be
        // reported through the error path instead of escaping the callback.
        plugin.b_2 = new io.flutter.embedding.engine.systemchannels.n() {
            public void a(Object value) { throw new IllegalStateException("Reply already submitted"); }
            public void b(String code, String message, Object details) { replies.add(code + ": " + message); }
            public void c() { }
        };
        new DispatchingCallback(plugin, 0).e(new androidx.activity.result.a(Activity.RESULT_OK, null));
        assertEquals("ERROR: Reply already submitted", replies.get(2));
    }

    @Test
    public void smsConsentRegistersTheReceiverOnce() {
        com.payu.otpparser.a parser = new com.payu.otpparser.a(RuntimeEnvironment.getApplication());
        // Mode 15 is called twice. The receiver in parser.c is expected to stay the same object,
        // with only one receiver registered for the retrieved action.
        new DispatchingCallback(parser, 15).onSuccess(null);
        android.content.BroadcastReceiver receiver = parser.c;
        new DispatchingCallback(parser, 15).onSuccess(null);
        assertSame(receiver, parser.c);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")).size());
    }

    @Test
    public void upiOutcomeIsDeliveredAndTheFlowEnds() {
        List<String> told = new ArrayList<>();
        // Each outcome is recorded as text, so the final list shows both the order and the
        // arguments of the calls.
        com.payu.upisdk.l.SINGLETON.f = new PayUUPICallback() {
            public void onPaymentSuccess(String payu, String merchant) { told.add("success " + payu + " " + merchant); }
            public void onPaymentFailure(String payu, String merchant) { told.add("failure " + payu); }
            public void onUpiErrorReceived(int code, String message) { told.add(code + " " + message); }
        };
        com.payu.upisdk.upi.c paid = new com.payu.upisdk.upi.c(Robolectric.setupActivity(Activity.class));
        // With e true and payment type INTENT, mode 17 is expected to report success with c and f,
        // finish the activity and reset the singleton's a to none.
        paid.e = true;
        paid.c = "payu";
        paid.f = "merchant";
        com.payu.upisdk.l.SINGLETON.setPaymentType("INTENT");
        new DispatchingCallback(new com.payu.upisdk.upi.a(paid), 17).run();
        assertTrue(paid.a_3.isFinishing());
        assertEquals("none", com.payu.upisdk.l.SINGLETON.a);

        // With e left unset, the test expects a failure report with c, then h to run, while the
        // activity stays open.
        com.payu.upisdk.upi.c failed = new com.payu.upisdk.upi.c(Robolectric.setupActivity(Activity.class));
        failed.c = "declined";
        failed.h = () -> told.add("web view takes over");
        new DispatchingCallback(new com.payu.upisdk.upi.a(failed), 17).run();
        assertFalse(failed.a_3.isFinishing());

        // A null target in mode 0 is expected to report error 1022 to the installed callback
        // instead of throwing.
        new DispatchingCallback(null, 0).run();
        assertEquals(Arrays.asList("success payu merchant", "failure declined", "web view takes over",
                "1022 UpiConfig must not be null! c"), told);
    }
}
