/*
 * Adapts many callback interfaces to one small object: each interface method casts the stored
 * target to the type it expects and forwards the event, result or error to it. The same instance
 * can serve several roles. In methods shared by more than one role (b, c, f, o, onSuccess, run),
 * the kind field picks the branch, and any kind without a case of its own falls to the default
 * branch. No state is kept besides the two final fields. Calls can come in any order, but the
 * target's runtime type must match what the invoked method and branch cast to, or the cast throws
 * ClassCastException.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.app.Q;
import androidx.media3.exoplayer.source.Z;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.F;
import com.google.firebase.messaging.H;
import com.payu.india.Model.e0;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.callbacks.WebViewListener;

import io.flutter.plugins.inapppurchase.G;
import io.flutter.plugins.inapppurchase.V;
import io.flutter.plugins.inapppurchase.W;
import io.flutter.plugins.inapppurchase.X;
import io.flutter.plugins.inapppurchase.Y;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every listed interface at once, so a single constructor call can be handed to any of
 * those APIs; which methods are ever invoked depends only on where the instance is registered.
 */
public final class DispatchingCallback implements com.cashfree.pg.base.d, com.google.android.datatransport.runtime.synchronization.b, com.google.firebase.inject.a, com.google.android.gms.tasks.c, com.google.gson.internal.n, com.google.android.gms.tasks.e, com.google.android.material.chip.h, com.payu.upisdk.upi.b, androidx.activity.result.b, com.google.android.gms.tasks.d, io.flutter.plugin.common.c, Runnable
{
    /**
     * Branch selector read by the switch statements; values with their own case are 3, 4, 5, 7, 9,
     * 10, 11, 12, 15, 17 and 20, and any other value takes each method's default branch.
     */
    public final int kind;
    /**
     * Object each method casts and acts on; its type is not checked at construction, so a mismatch
     * surfaces only as a ClassCastException when the event arrives.
     */
    public final Object target;
    
    /**
     * Stores both values as given with no validation, so an unknown kind or a null target is
     * accepted here and only fails later, if at all.
     */
    public DispatchingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Ignores its argument and flips the target's d_2 flag, then calls a() and
     * notifyDataSetChanged() in that order so the refresh sees the new value; two calls in a row
     * restore the original flag.
     */
    @Override
    public void a(final Serializable serializable) {
        ((com.cashfree.pg.ui.hidden.seamless.adapter.g)this.target).d_2 = !((com.cashfree.pg.ui.hidden.seamless.adapter.g)this.target).d_2;
        ((com.cashfree.pg.ui.hidden.seamless.adapter.g)this.target).a();
        ((com.cashfree.pg.ui.hidden.seamless.adapter.g)this.target).notifyDataSetChanged();
    }
    
    /**
     * Creates an instance for the stored type or constructor: kind 12 invokes a no-argument
     * constructor, and every other kind passes the Class target to v.a.a, wrapping any exception
     * in a RuntimeException that names the type.
     */
    @Override
    public Object b() {
        switch (this.kind) {
            default: {
                final Class type = (Class)this.target;
                try {
                    return com.google.gson.internal.v.a.a(type);
                }
                catch (final Exception ex) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex);
                }
            }
            case 12: {
                final Constructor constructor = (Constructor)this.target;
                try {
                    // A null argument array is treated as zero arguments, so this only succeeds
                    // for constructors that take none; otherwise an IllegalArgumentException
                    // escapes uncaught.
                    return constructor.newInstance(null);
                }
                catch (final InstantiationException t) {
                    // InstantiationException comes from an abstract class; it is wrapped as is,
                    // with the constructor's description in the message.
                    throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.c.b(constructor) + "' with no args", t);
                }
                catch (final InvocationTargetException ex) {
                    // Passes the cause rather than the wrapper, so the caller sees the exception
                    // thrown inside the constructor body itself.
                    throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.c.b(constructor) + "' with no args", ex.getCause());
                }
                catch (final IllegalAccessException t2) {
                    final okhttp3.internal.platform.d helper = com.google.gson.internal.reflect.c.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", (Throwable)t2);
                }
            }
        }
    }
    
    /**
     * Both branches run the same steps: a non-null value from the provider is rejected with
     * ClassCastException, and a null value clears the target's AtomicReference c.
     */
    @Override
    public void c(final com.google.firebase.inject.b provider) {
        switch (this.kind) {
            case 7: {
                final AtomicReference reference = ((com.google.firebase.database.android.b)this.target).c;
                if (provider.get() != null) {
                    throw new ClassCastException();
                }
                reference.set(null);
                return;
            }
            default: {
                final AtomicReference reference = ((com.google.firebase.database.android.b)this.target).c;
                if (provider.get() != null) {
                    throw new ClassCastException();
                }
                reference.set(null);
                return;
            }
        }
    }
    
    /**
     * POSTs the request's batch as gzip-compressed JSON and folds the outcome into a result of
     * status code, redirect URL and a long read from the body. Failures to connect map to 500 and
     * failures while encoding or writing map to 400. IOExceptions raised after the body is sent,
     * while reading the status or the response, propagate to the caller.
     */
    public androidx.media3.exoplayer.image.g sendRequest(final com.cashfree.pg.image_caching.a request) throws IOException {
        final com.google.android.datatransport.cct.b backend = (com.google.android.datatransport.cct.b)this.target;
        final URL url = (URL)request.b_2;
        final String tag = okhttp3.internal.platform.d.y("CctTransportBackend");
        // Priority 4 is Log.INFO, so the target URL is logged only when that level is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
        // Connecting is capped at 30 seconds, while the read timeout in milliseconds comes from
        // the backend's g_2 field.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g_2);
        httpURLConnection.setDoOutput(true);
        // Automatic redirects are off so that 301, 302 and 307 reach the code below, which returns
        // the Location to the caller instead of following it.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The key is optional: when request.d is null no X-Goog-Api-Key header is sent at all.
        final String apiKey = (String)request.d;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream finishes and writes its trailer
        // before the connection's output stream is closed.
        try (final OutputStream outputStream = httpURLConnection.getOutputStream();
             final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            final androidx.appcompat.app.E encoderHolder = backend.a_3;
            final com.google.android.datatransport.cct.internal.i batch = (com.google.android.datatransport.cct.internal.i)request.c_2;
            // The writer is not a managed resource and is never closed, which is why the explicit
            // flush at the end of this block is required.
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            final com.google.firebase.encoders.json.d config = (com.google.firebase.encoders.json.d)encoderHolder.target;
            final com.google.firebase.encoders.json.e encoder = new com.google.firebase.encoders.json.e(writer, config.a, config.b, config.c, config.d);
            encoder.f(batch);
            encoder.h();
            // Without this flush, characters still held in the BufferedWriter would never reach
            // the gzip stream and the body sent would be cut short.
            encoder.b.flush();
        }
        catch (final ConnectException | UnknownHostException ex) {
            // Covers only connection failures raised while opening the output stream; the result
            // has no redirect URL and 0 as its long value.
            okhttp3.internal.platform.d.m("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
            return new androidx.media3.exoplayer.image.g(500, null, 0L);
        }
        catch (final com.google.firebase.encoders.b | IOException ex) {
            // An encoder error or any other IOException while writing the body is reported as 400,
            // again with no URL and a zero value.
            okhttp3.internal.platform.d.m("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
            return new androidx.media3.exoplayer.image.g(400, null, 0L);
        }
        // Sits outside the try above, so an IOException here is not mapped to a status code and
        // goes straight to the caller.
        final int responseCode = httpURLConnection.getResponseCode();
        final String statusTag = okhttp3.internal.platform.d.y("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        okhttp3.internal.platform.d.k("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        okhttp3.internal.platform.d.k("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirects are handed back with their target location
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // Only these three codes count as redirects; 308 or any other 3xx falls through to the
            // non-200 branch and returns without a URL.
            return new androidx.media3.exoplayer.image.g(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status returns at once without reading the body, so the long value is
        // 0, for example a 503 gives (503, null, 0).
        if (responseCode != 200) {
            return new androidx.media3.exoplayer.image.g(responseCode, null, 0L);
        }
        try (final InputStream inputStream = httpURLConnection.getInputStream();
             final InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            return new androidx.media3.exoplayer.image.g(responseCode, null, com.google.android.datatransport.cct.internal.m.a(new BufferedReader(new InputStreamReader(responseStream))).a);
        }
    }
    
    /**
     * Converts the billing result with l(...) and pairs it with an empty string in an o object,
     * then hands that and the target to Y.a.
     */
    public void onBillingResult(final com.android.billingclient.api.e billingResult) {
        Y.a(new io.flutter.plugins.inapppurchase.o(com.payu.india.Payu.v2ApiResponseParser.a.l(billingResult), ""), (io.flutter.plugins.inapppurchase.e)this.target);
    }
    
    /**
     * Always prints the stack trace; if the target has a pending result, the code "ERROR", the
     * exception's message and the exception itself are passed to that result's b, and
     * pendingResult is not cleared afterwards.
     */
    @Override
    public void onFailure(final Exception ex) {
        ex.printStackTrace();
        final io.flutter.embedding.engine.systemchannels.n b = ((com.shivam.otp_pin_field.OtpPinFieldPlugin)this.target).pendingResult;
        if (b != null) {
            b.b("ERROR", ex.getMessage(), (Object)ex);
        }
    }
    
    /**
     * Reads the "handled" flag from a JSON reply and passes it to f on the Q held by the target,
     * which is itself a DispatchingCallback.
     */
    @Override
    public void h(final Object o) {
        final DispatchingCallback callback = (DispatchingCallback)this.target;
        boolean handled = false;
        // A null reply, a missing key or a non-boolean value all leave handled as false; the last
        // two are logged, while a reply that is not a JSONObject throws ClassCastException here.
        if (o != null) {
            try {
                handled = ((JSONObject)o).getBoolean("handled");
            }
            catch (final JSONException ex) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + ex);
            }
        }
        ((Q)callback.target).f(handled);
    }
    
    /**
     * Runs one of four database tasks by kind: the default re-queues work for stored contexts, 4
     * purges old events, 5 resets dropped-event counters, and 3 reads those counters into a
     * result.
     */
    @Override
    public Object f() {
        switch (this.kind) {
            default: {
                final com.google.android.datatransport.runtime.scheduling.jobscheduling.l uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.l)this.target;
                // Every context returned by the store's i query is passed to uploader.c.a with 1
                // and false; the method returns null whatever happens in the loop.
                for (final com.google.android.datatransport.runtime.i transportContext : (Iterable<com.google.android.datatransport.runtime.i>)((com.google.android.datatransport.runtime.scheduling.persistence.h)uploader.b).i(new Z(28))) {
                    uploader.c.a(transportContext, 1, false);
                }
                return null;
            }
            case 4: {
                final com.google.android.datatransport.runtime.scheduling.persistence.h store = (com.google.android.datatransport.runtime.scheduling.persistence.h)this.target;
                // Cutoff is the store clock's a() minus d.d; with a clock of 10,000 and d.d of
                // 3,000 it is 7,000, so a row stamped 6,999 is purged while one at exactly 7,000
                // stays.
                final long cutoff = store.b.a() - store.d.d;
                final SQLiteDatabase database = store.a();
                database.beginTransaction();
                final int delete;
                try {
                    final String[] args = { String.valueOf(cutoff) };
                    // Counts per transport_name are taken before the delete and in the same
                    // transaction, so the totals passed to v with MESSAGE_TOO_OLD match the rows
                    // removed.
                    final Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            final int count = cursor.getInt(0);
                            store.v(count, com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    }
                    finally {
                        // The cursor is closed in a finally block so it is released even if v
                        // throws, before the delete runs on the same connection.
                        cursor.close();
                    }
                    delete = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Returns the number of rows deleted, 0 when none are old enough; if anything
                // throws, endTransaction runs without the success mark, the transaction is rolled
                // back and the exception propagates.
                return delete;
            }
            case 5: {
                final com.google.android.datatransport.runtime.scheduling.persistence.h store = (com.google.android.datatransport.runtime.scheduling.persistence.h)((com.google.android.datatransport.runtime.scheduling.jobscheduling.k)this.target).i;
                final SQLiteDatabase database = store.a();
                database.beginTransaction();
                try {
                    // Both statements share one transaction, so dropped-event rows are cleared and
                    // the upload time is stamped together, or neither change is applied.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp is a number from the store clock concatenated into the SQL, so
                    // no binding is needed for it.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return null;
            }
            case 3: {
                final com.google.android.datatransport.runtime.scheduling.persistence.h store = (com.google.android.datatransport.runtime.scheduling.persistence.h)this.target;
                final int ignored = com.google.android.datatransport.runtime.firebase.transport.a.e;
                // The builder's fields start as null, an empty list, null and an empty string
                // before the row handler fills them.
                final com.google.firebase.messaging.w responseFields = new com.google.firebase.messaging.w(8, false);
                responseFields.c_2 = null;
                responseFields.d = new ArrayList<>();
                responseFields.e_2 = null;
                responseFields.b = "";
                final HashMap variable = new HashMap<>();
                final SQLiteDatabase database = store.a();
                database.beginTransaction();
                final com.google.android.datatransport.runtime.firebase.transport.a metrics;
                try {
                    // Each dropped-event row is read by the handler built from the store, the map
                    // and the builder, and y's return value becomes the result; the read runs
                    // inside a transaction that is marked successful only after y returns.
                    metrics = (com.google.android.datatransport.runtime.firebase.transport.a)com.google.android.datatransport.runtime.scheduling.persistence.h.y(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new com.baseflow.geolocator.location.a(store, variable, responseFields, 5));
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return metrics;
            }
        }
    }
    
    /**
     * Completion listener: kind 9 passes the Intent target to F.b, 10 calls d(null) on the
     * target's b, 11 cancels the future without interrupting a running task, and every other kind
     * sends the task's outcome through a firebase core g target.
     */
    @Override
    public void o(final Task task) {
        switch (this.kind) {
            case 9: {
                F.b((Intent)this.target);
                return;
            }
            case 10: {
                ((H)this.target).b.d(null);
                return;
            }
            case 11: {
                ((ScheduledFuture)this.target).cancel(false);
                return;
            }
            default: {
                final io.flutter.plugins.firebase.core.g g = (io.flutter.plugins.firebase.core.g)this.target;
                final HashMap ignoredMap = io.flutter.plugins.firebase.core.d.c;
                // The branch on g() chooses between delivering e()'s value and delivering d()'s
                // exception.
                if (task.g()) {
                    final Object e = task.e();
                    // For g.a values 0, 1 and 2 a null is inserted at the front whatever e()
                    // returned; 3 casts to m, 4 to List and any other value to l before inserting.
                    // For example, with g.a of 4 and a result list L, b gains L at index 0, and
                    // the whole b is then passed to c.h.
                    switch (g.a) {
                        case 0: {
                            g.b.add(0, null);
                            g.c.h(g.b);
                            break;
                        }
                        case 1: {
                            g.b.add(0, null);
                            g.c.h(g.b);
                            break;
                        }
                        case 2: {
                            g.b.add(0, null);
                            g.c.h(g.b);
                            break;
                        }
                        case 3: {
                            g.b.add(0, (io.flutter.plugins.firebase.core.m)e);
                            g.c.h(g.b);
                            break;
                        }
                        case 4: {
                            g.b.add(0, (List)e);
                            g.c.h(g.b);
                            break;
                        }
                        default: {
                            g.b.add(0, (io.flutter.plugins.firebase.core.l)e);
                            g.c.h(g.b);
                            break;
                        }
                    }
                }
                else {
                    final Exception ex = task.d();
                    // Every value of g.a takes the same step here: the exception is converted by V
                    // and passed to c.h, and list b is left untouched.
                    switch (g.a) {
                        case 0: {
                            g.c.h(com.google.android.gms.dynamite.f.V(ex));
                            break;
                        }
                        case 1: {
                            g.c.h(com.google.android.gms.dynamite.f.V(ex));
                            break;
                        }
                        case 2: {
                            g.c.h(com.google.android.gms.dynamite.f.V(ex));
                            break;
                        }
                        case 3: {
                            g.c.h(com.google.android.gms.dynamite.f.V(ex));
                            break;
                        }
                        case 4: {
                            g.c.h(com.google.android.gms.dynamite.f.V(ex));
                            break;
                        }
                        default: {
                            g.c.h(com.google.android.gms.dynamite.f.V(ex));
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
    
    /**
     * Same shape as onBillingResult, but the converted result and empty string are wrapped in a t
     * object instead of an o.
     */
    public void onPurchaseResult(final com.android.billingclient.api.e billingResult) {
        Y.a(new io.flutter.plugins.inapppurchase.t(com.payu.india.Payu.v2ApiResponseParser.a.l(billingResult), ""), (io.flutter.plugins.inapppurchase.e)this.target);
    }
    
    /**
     * Replies to the target's b_2 with a status map: any non-zero a.a gives SUCCESS, while 0 gives
     * FAILURE plus an error built from a.b by h.
     */
    @Override
    public void e(final Object target) {
        final com.valdano.phonepe_payment_sdk.d d = (com.valdano.phonepe_payment_sdk.d)this.target;
        final androidx.activity.result.a a = (androidx.activity.result.a)target;
        try {
            if (a.a != 0) {
                final io.flutter.embedding.engine.systemchannels.n b_2 = d.b_2;
                b_2.a(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("status", "SUCCESS")));
                return;
            }
            final io.flutter.embedding.engine.systemchannels.n b = d.b_2;
            b.a(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("status", "FAILURE"), new kotlin.Pair("error", com.payu.payuanalytics.analytics.utils.a.h(a.b))));
        }
        catch (final Exception ex) {
            final io.flutter.embedding.engine.systemchannels.n b2 = d.b_2;
            com.payu.payuanalytics.analytics.utils.a.k((Throwable)ex, b2);
        }
    }
    
    /**
     * Builds a V message from the JSON transaction fields and the product list and sends it as a
     * single-element list on the named channel, using the codec and messenger from the target.
     */
    public void notifyAlternativeBillingSelected(final androidx.recyclerview.widget.q variable) {
        final io.flutter.plugins.inapppurchase.i i = (io.flutter.plugins.inapppurchase.i)this.target;
        final JSONObject object = (JSONObject)variable.b;
        // optString returns an empty string for a missing key, so an absent or empty original id
        // is sent as null, while a missing token is sent as an empty string.
        String originalTransactionId = object.optString("originalExternalTransactionId");
        if (originalTransactionId.isEmpty()) {
            originalTransactionId = null;
        }
        final String transactionToken = object.optString("externalTransactionToken");
        final ArrayList products = (ArrayList)variable.c;
        // The initial capacity matches the product count, because collectionSizeOrDefault returns
        // the size of any Collection.
        final ArrayList userChoiceProducts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
        for (final Object item : products) {
            final com.android.billingclient.api.n product = (com.android.billingclient.api.n)item;
            final String productType = product.b;
            // "inapp" maps to INAPP and "subs" to SUBS; any other string, such as an empty one,
            // also falls back to INAPP.
            final G type = productType.equals("inapp") ? G.INAPP : productType.equals("subs") ? G.SUBS : G.INAPP;
            userChoiceProducts.add(new W(product.a, product.c, type));
        }
        final V v = new V(originalTransactionId, transactionToken, userChoiceProducts);
        final io.flutter.plugins.inapppurchase.a reply = new io.flutter.plugins.inapppurchase.a(0);
        final X x = new X(0, reply);
        final String channelName = kotlin.jvm.internal.Intrinsics.stringPlus("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", "");
        final io.flutter.plugin.common.f messenger = i.a;
        final io.flutter.plugin.common.n codec = (io.flutter.plugin.common.n)io.flutter.plugins.inapppurchase.i.b.getValue();
        // Replies to this message are passed to an h built from x, the channel name and the value
        // 2.
        new e0(messenger, channelName, codec, null).q(Collections.singletonList(v), new io.flutter.plugins.inapppurchase.h(x, channelName, 2));
    }
    
    /**
     * Kind 15 registers a receiver for retrieved SMS messages; kind 20 and every other kind pass
     * the result unchanged to the target's invoke.
     */
    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 15: {
                final com.payu.otpparser.a parser = (com.payu.otpparser.a)this.target;
                if (com.payu.otpparser.b.a) {
                    Log.v("PAYU-OTP", "Consent SmsRetriever success");
                }
                // The null check makes registration happen once: later successes reuse the
                // receiver stored in parser.c instead of registering another.
                if (parser.c == null) {
                    parser.c = new androidx.appcompat.app.A(parser);
                    final IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                    // The receiver is registered through g.d using the target's a_3 and an
                    // IntentFilter for the SMS_RETRIEVED action.
                    androidx.core.content.g.d(parser.a_3, parser.c, intentFilter);
                }
                return;
            }
            case 20: {
                ((com.shivam.otp_pin_field.b)this.target).invoke(o);
                return;
            }
            default: {
                ((com.ralrerel.payu_checkoutpro_flutter.ResultCallback)this.target).invoke(o);
                return;
            }
        }
    }
    
    /**
     * Kind 17 reports the outcome of a finished UPI payment; every other kind reports error 1022
     * to the registered UPI callback, and does nothing when none is set.
     */
    @Override
    public void run() {
        switch (this.kind) {
            default: {
                final PayUUPICallback callback = com.payu.upisdk.l.SINGLETON.f;
                if (callback != null) {
                    callback.onUpiErrorReceived(1022, "UpiConfig must not be null! " + com.payu.upisdk.upi.c.class.getSimpleName());
                    return;
                }
                break;
            }
            case 17: {
                final com.payu.upisdk.upi.c b = (com.payu.upisdk.upi.c)((com.payu.upisdk.upi.a)this.target).payment;
                final Activity activity = b.a_3;
                // Nothing is reported when the activity is finishing or destroyed, so a callback
                // is never sent for a screen that is already closing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Flag b.e chooses success or failure, and both pass the same b.c and b.f
                    // values; with no callback registered, a message is logged instead.
                    if (b.e) {
                        final PayUUPICallback callback = com.payu.upisdk.l.SINGLETON.f;
                        if (callback != null) {
                            callback.onPaymentSuccess(b.c, b.f);
                        }
                        else {
                            com.payu.upisdk.util.a.g("Class Name: " + com.payu.upisdk.upi.a.class.getCanonicalName() + "| No PayUUpiSdkCallback found, used when trying payment through CB, please assign a callback: com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
                        }
                    }
                    else {
                        final PayUUPICallback callback = com.payu.upisdk.l.SINGLETON.f;
                        if (callback != null) {
                            callback.onPaymentFailure(b.c, b.f);
                        }
                        else {
                            com.payu.upisdk.util.a.g("Class Name: " + com.payu.upisdk.upi.a.class.getCanonicalName() + " | No PayUUpiSdkCallback found, used when trying payment through UPI SDK, please assign a callback: com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
                        }
                    }
                    // The payment type is reset to "none" after either outcome, before the
                    // listener or the activity is told that the payment has ended.
                    b.g.setPaymentType("none");
                    final WebViewListener h = b.h;
                    if (h != null) {
                        h.onPaymentFinished();
                    }
                    else if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
