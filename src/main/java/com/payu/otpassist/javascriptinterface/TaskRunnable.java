/*
 * Runs one of several unrelated deferred actions, chosen by the immutable kind given at
 * construction, and casts the shared target to whatever type that branch expects. The branches
 * cover a back-button POST to a payment endpoint carrying WebView cookies, appcompat menu and view
 * refreshes, cancelling queued database writes, websocket connect timeouts and the socket writer
 * loop, delivering payment results to callbacks before finishing the activity, and the
 * socket-verification finish, ping and close steps. Several branches act on each other's state:
 * case 15 sets the flag that makes case 14 do nothing, and case 22 clears the handler that case 21
 * schedules on. A target of the wrong type makes run() throw ClassCastException.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.CookieManager;

import androidx.appcompat.app.F;
import androidx.appcompat.app.S;
import androidx.appcompat.app.T;
import androidx.appcompat.app.s;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.widget.A0;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.I0;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y0;
import androidx.customview.widget.e;
import androidx.media3.exoplayer.upstream.m;

import com.google.android.gms.common.api.internal.r;
import com.google.android.gms.common.internal.k;
import com.google.android.gms.tasks.l;
import com.google.firebase.database.connection.q;
import com.google.firebase.database.connection.t;
import com.google.firebase.database.core.i;
import com.google.firebase.database.core.o;
import com.google.firebase.database.h;
import com.google.firebase.database.tubesock.d;
import com.google.firebase.database.tubesock.f;
import com.payu.custombrowser.widgets.BrowserUtils;
import com.payu.gpay.GPayResponseActivity;
import com.payu.gpay.intent.GPayResultHolder;
import com.payu.gpay.intent.GPayTaskHolder;
import com.payu.gpay.utils.GPayCallbackManager;
import com.payu.gpay.utils.GpayUtils;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.phonepe.javascript.PhonePeJsBridge;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.polling.PollingClient;
import com.payu.socketverification.socket.SocketVerifier;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.client.SocketClientEmitter;
import com.payu.socketverification.socketclient.client.TaskDispatcher;
import com.payu.socketverification.socketclient.engineio.client.EngineHolder;
import com.payu.socketverification.socketclient.engineio.client.EngineSocketHolder;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.TransportState;
import com.payu.socketverification.socketclient.engineio.client.transports.EngineTransport;
import com.payu.socketverification.socketclient.thread.ThreadRunner;
import com.payu.socketverification.util.SocketLogUtils;
import com.payu.socketverification.util.VerificationParams;
import com.payu.upisdk.upi.UpiPaymentHandler;
import com.payu.upisdk.upi.UpiVerifierTask;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;
import com.payu.upisdk.util.UpiCookieUtils;
import com.payu.upisdk.util.UpiLogUtils;

import app.tls.TlsSocketFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred tasks on {@code target}, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 each have their own case; any other value, including negatives, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Only read through casts inside run(), so the caller must pair each kind with the target type
     * its branch casts to.
     */
    public final Object target;

    public TaskRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Java matches the numbered labels regardless of their order, so the default branch listed
        // first still runs only for kinds with no label.
        switch (this.kind) {
            default: {
                // The cast sits outside the try below, so a wrong target type escapes run()
                // instead of being reported as a failure.
                final PaymentResponseUpiSdkActivity paymentResponseUpiSdkActivity = (PaymentResponseUpiSdkActivity)this.target;
                try {
                    // A null cookie string leaves the builder empty, so the header value built
                    // below is empty rather than null and is still sent.
                    StringBuilder sb = new StringBuilder();
                    String string = null;
                    try {
                        final String cookie = CookieManager.getInstance().getCookie("https://secure.gateway.example");
                        if (cookie != null) {
                            for (final String s : cookie.split(";")) {
                                final String[] pair = s.split("=", 2);
                                // Each pair is rebuilt from its name and the whole value after the
                                // first "=", and a cookie without "=" stays as it is. For example,
                                // "a=1; b=x=y" becomes "a=1; b=x=y;", and the space after each ";"
                                // is kept.
                                sb.append(pair[0]).append(pair.length > 1 ? "=" + pair[1] : "").append(";");
                            }
                        }
                        // Drop the trailing separator
                        if (sb.length() > 0) {
                            // For "a=1;b=2;" the length is 8 and substring(0, 7) gives "a=1;b=2".
                            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                        }
                        string = sb.toString();
                    }
                    catch (Exception ex) {
                        // When reading cookies fails, string stays null and the request goes out
                        // with no Cookie header at all.
                        UpiLogUtils.log("Class Name: " + UpiCookieUtils.class.getCanonicalName() + "getCookieList exception " + ex.getMessage());
                    }
                    HttpURLConnection connection;
                    try {
                        final HttpsURLConnection httpsURLConnection = (HttpsURLConnection)new URL("https://secure.gateway.example/paytxn").openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (string != null) {
                            httpsURLConnection.setRequestProperty("Cookie", string);
                        }
                        // Sockets for this connection come from the given factory instead of the
                        // platform default.
                        httpsURLConnection.setSSLSocketFactory(new TlsSocketFactory(3));
                        httpsURLConnection.setDoOutput(true);
                        connection = httpsURLConnection;
                    }
                    catch (Exception ex) {
                        // A null connection makes getResponseCode throw below, so the outer catch
                        // reports post_pay_txn_exception instead of a plain FAILURE.
                        connection = null;
                    }
                    // Reading the response code is what sends the POST; only exactly 200 counts as
                    // success, so any other code, including other 2xx codes, reports FAILURE.
                    if (connection.getResponseCode() == 200) {
                        UpiLogUtils.log("BackButtonClick - Successful post to Paytxn");
                        paymentResponseUpiSdkActivity.reportStatus("post_pay_txn", "SUCCESS");
                    }
                    else {
                        UpiLogUtils.log("BackButtonClick - UnSuccessful post to Paytxn");
                        paymentResponseUpiSdkActivity.reportStatus("post_pay_txn", "FAILURE");
                    }
                    // Skipped when an earlier step throws, because the catch below does not
                    // disconnect.
                    connection.disconnect();
                }
                catch (Exception ex) {
                    UpiLogUtils.log("BackButtonClick Exception - " + ex.getMessage());
                    paymentResponseUpiSdkActivity.reportStatus("post_pay_txn_exception", "FAILURE");
                }
                return;
            }
            case 2: {
                final T actionBar = (T)this.target;
                final Window.Callback callback = actionBar.b;
                final Menu menu = actionBar.w();
                n menuBuilder = null;
                if (menu instanceof n) {
                    menuBuilder = (n)menu;
                }
                // w() is called before the rebuild, and the finally block pairs it with v() on
                // every exit path.
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    // A null menu makes this line throw, but the finally block still runs.
                    menu.clear();
                    // Short-circuiting means onPreparePanel runs only when onCreatePanelMenu
                    // returned true; if either returns false, the half-built menu is cleared again
                    // and stays empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                }
                finally {
                    // Runs after the return above and also when a callback throws.
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            }
            case 3: {
                final ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                // The layout's animation members are package-private in appcompat, so its own
                // runnable for this step runs: it halts the running animation and moves the action
                // bar up by its full height (a height of 56 gives -56), keeping the animator.
                runLibraryRunnable(actionBarOverlayLayout, ActionBarOverlayLayout.class, "mAddActionBarHideOffset");
                return;
            }
            case 4: {
                final ViewParent parent = ((A0)this.target).d.getParent();
                if (parent != null) {
                    // Asks every ancestor not to intercept the current touch gesture; a view with
                    // no parent is skipped.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            case 5: {
                final y0 listView = ((I0)this.target).c;
                if (listView != null) {
                    // Selection is hidden before the relayout request so the next layout pass
                    // draws no selector; a null list does nothing.
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                    return;
                }
                return;
            }
            case 6: {
                // The focused-state update is package-private in appcompat; its runnable runs it.
                runLibraryRunnable((SearchView)this.target, SearchView.class, "mUpdateDrawableStateRunnable");
                return;
            }
            case 7: {
                ((Toolbar)this.target).showOverflowMenu();
                return;
            }
            case 8: {
                ((e)this.target).p(0);
                return;
            }
            case 9: {
                ((m)this.target).c();
                return;
            }
            case 10: {
                final com.google.android.gms.common.api.c client = ((r)((S)this.target).target).f_2;
                client.c(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 11: {
                // The call below runs while holding the monitor of c, so it cannot interleave with
                // any other code that synchronizes on that same object.
                synchronized (((l)this.target).c) {
                    ((com.google.android.gms.tasks.b)((l)this.target).d).j();
                }
                return;
            }
            case 12: {
                final com.google.android.material.progressindicator.c indicator = (com.google.android.material.progressindicator.c)this.target;
                // The start time is recorded only when d_2 is positive; otherwise it keeps its
                // previous value, and the view is shown either way.
                if (indicator.d_2 > 0) {
                    indicator.lastShowStartTime = SystemClock.uptimeMillis();
                }
                indicator.setVisibility(View.VISIBLE);
                return;
            }
            case 13: {
                final o repo = ((h)this.target).d;
                final com.cashfree.pg.image_caching.a logger = repo.i_2;
                // Logging is guarded so the message is built only when the logger reports that it
                // is enabled.
                if (logger.O()) {
                    logger.B("Purging writes", null);
                }
                final com.google.firebase.database.core.F syncTree = repo.n_2;
                repo.m((List)syncTree.g.h(new androidx.loader.content.b(syncTree, 2)));
                repo.a(i.d, -25);
                final q connection = repo.c_2;
                final ArrayList pendingWrites = connection.m_2;
                final HashMap pendingPuts = connection.n;
                // Cancel every outstanding write before clearing the queues
                for (final com.google.firebase.database.connection.o put : (Collection<com.google.firebase.database.connection.o>)pendingPuts.values()) {
                    put.c.b("write_canceled", null);
                }
                // The size is read once; the loop does not change the list, so the bound stays
                // valid.
                final int size = pendingWrites.size();
                int index = 0;
                while (index < size) {
                    final Object write = pendingWrites.get(index);
                    index++;
                    ((com.google.firebase.database.connection.l)write).d.b("write_canceled", null);
                }
                // Both collections are cleared only after every callback has been notified, so no
                // pending entry is dropped silently.
                pendingPuts.clear();
                pendingWrites.clear();
                // G is reset only when a() returns false, and b() runs afterwards in both cases.
                if (!connection.a()) {
                    connection.G = false;
                }
                connection.b();
                return;
            }
            case 14: {
                final t webSocketConnection = (t)this.target;
                final com.cashfree.pg.image_caching.a logger = webSocketConnection.j;
                // Acts only when neither b_2 nor c is set; case 15 sets b_2 once the socket opens,
                // so a timeout that fires after that does nothing.
                if (!webSocketConnection.b_2 && !webSocketConnection.c) {
                    if (logger.O()) {
                        logger.B("timed out on connect", null);
                    }
                    ((com.google.firebase.database.tubesock.e)webSocketConnection.a_3.b_2).a();
                    return;
                }
                return;
            }
            case 15: {
                final k connectionHolder = (k)this.target;
                ((t)connectionHolder.c_2).h.cancel(false);
                final t webSocketConnection = (t)connectionHolder.c_2;
                // Setting this flag is what turns a later connect timeout in case 14 into a no-op.
                webSocketConnection.b_2 = true;
                if (webSocketConnection.j.O()) {
                    ((t)connectionHolder.c_2).j.B("websocket opened", null);
                }
                ((t)connectionHolder.c_2).e();
                return;
            }
            case 16: {
                final com.google.firebase.database.tubesock.h writer = (com.google.firebase.database.tubesock.h)this.target;
                try {
                    // Thread.interrupted() clears the interrupt flag as it tests it, so leaving
                    // the loop this way still lets the drain below run.
                    while (!writer.c && !Thread.interrupted()) {
                        final ByteBuffer byteBuffer = (ByteBuffer)writer.a.take();
                        writer.f.write(byteBuffer);
                    }
                    // Flush what is still queued
                    while (!writer.a.isEmpty()) {
                        // The queue is known to be non-empty here, so take() returns immediately.
                        final ByteBuffer byteBuffer = (ByteBuffer)writer.a.take();
                        writer.f.write(byteBuffer);
                    }
                }
                catch (IOException ex) {
                    final f failure = new f("IO Exception", ex);
                    final com.google.firebase.database.tubesock.e webSocket = writer.e_2;
                    // The failure is reported first, close is sent only while the state is
                    // CONNECTED, and b() runs in every case.
                    webSocket.c_2.A(failure);
                    if (webSocket.a == d.CONNECTED) {
                        webSocket.a();
                    }
                    webSocket.b();
                }
                catch (InterruptedException ex) {}
                return;
            }
            case 17: {
                try {
                    ((GPayResponseActivity)this.target).getApplicationContext();
                    // Unlike the default branch, cookies come from a helper, the platform socket
                    // factory is used and no status is reported.
                    final String cookies = org.chromium.support_lib_boundary.util.a.b();
                    HttpURLConnection connection;
                    try {
                        final HttpsURLConnection httpsURLConnection = (HttpsURLConnection)new URL("https://secure.gateway.example/paytxn").openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (cookies != null) {
                            httpsURLConnection.setRequestProperty("Cookie", cookies);
                        }
                        httpsURLConnection.setDoOutput(true);
                        connection = httpsURLConnection;
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        connection = null;
                    }
                    // A null connection or a network error throws here and is swallowed by the
                    // empty catch below, so failures leave no trace at all.
                    if (connection.getResponseCode() != 200) {
                        GpayUtils.logVerbose("BackButtonClick - UnSuccessful post to Paytxn");
                    }
                    else {
                        GpayUtils.logVerbose("BackButtonClick - Successful post to Paytxn");
                    }
                    connection.disconnect();
                }
                catch (Exception ex) {}
                return;
            }
            case 18: {
                final GPayResultHolder gPayResultHolder = (GPayResultHolder)this.target;
                final Activity activity = gPayResultHolder.activity;
                // The result is delivered only to a live activity; a finishing or destroyed one
                // gets no callback and is not finished.
                if (activity != null && !activity.isFinishing() && !gPayResultHolder.activity.isDestroyed()) {
                    if (gPayResultHolder.success) {
                        // With no registered callback nothing is delivered, but the activity below
                        // is still finished.
                        if (GPayCallbackManager.SINGLETON.getPayUGPayCallback() != null) {
                            GPayCallbackManager.SINGLETON.getPayUGPayCallback().onPaymentSuccess(gPayResultHolder.payuData, gPayResultHolder.response);
                        }
                    }
                    else if (GPayCallbackManager.SINGLETON.getPayUGPayCallback() != null) {
                        GPayCallbackManager.SINGLETON.getPayUGPayCallback().onPaymentFailure(gPayResultHolder.payuData, gPayResultHolder.response);
                    }
                    // Checked again after the callback runs, so finish() is skipped when the
                    // callback has already finished or destroyed the activity.
                    if (gPayResultHolder.activity != null && !gPayResultHolder.activity.isFinishing() && !gPayResultHolder.activity.isDestroyed()) {
                        gPayResultHolder.activity.finish();
                    }
                    return;
                }
                return;
            }
            case 19: {
                final PhonePeJsBridge jsBridge = (PhonePeJsBridge)((GPayTaskHolder)this.target).payload;
                final Activity activity = jsBridge.activity;
                // Dismisses only while the bridge's activity is alive.
                if (activity != null && !activity.isFinishing() && !jsBridge.activity.isDestroyed()) {
                    jsBridge.dismiss();
                    return;
                }
                return;
            }
            case 20: {
                ((PollingClient)this.target).sendStatus("FINISH");
                return;
            }
            case 21: {
                final UpiVerifierTask upiVerifierTask = (UpiVerifierTask)this.target;
                final SocketVerifier verifier = (SocketVerifier)upiVerifierTask.verifier;
                final SocketClientEmitter emitter = verifier.emitter;
                if (emitter != null) {
                    // With no emitter the event is not sent, yet the timeout below is still
                    // scheduled.
                    emitter.emit("upi-verification", verifier.params.payuId);
                }
                final Handler timeoutHandler = verifier.timeoutHandler;
                if (timeoutHandler != null) {
                    // Seconds become milliseconds as a long, so large values do not overflow int:
                    // for example, 30 gives 30000 ms.
                    timeoutHandler.postDelayed(verifier.verifierTask, verifier.params.timeoutSeconds * 1000L);
                    return;
                }
                return;
            }
            case 22: {
                final SocketVerifier socketVerifier = (SocketVerifier)this.target;
                // Both pending callbacks are removed before the handlers are dropped; once
                // timeoutHandler is null, case 21 stops scheduling timeouts.
                if (socketVerifier.timeoutHandler != null && socketVerifier.verifierTask != null) {
                    socketVerifier.timeoutHandler.removeCallbacks(socketVerifier.verifierTask);
                }
                if (socketVerifier.handler != null && socketVerifier.pollingTask != null) {
                    socketVerifier.handler.removeCallbacks(socketVerifier.pollingTask);
                }
                socketVerifier.handler = null;
                socketVerifier.timeoutHandler = null;
                final VerificationParams params = socketVerifier.params;
                final PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
                payUNetworkAsyncTaskData.setHttpMethod("POST");
                final JSONObject json = new JSONObject();
                try {
                    json.put("payuId", params.payuId);
                }
                catch (JSONException ex) {
                    // On failure, the POST still goes out with whatever the JSON object holds.
                    SocketLogUtils.log("JSONException " + ex.getMessage());
                }
                // The event is logged only while the activity is alive, because its application
                // context is needed to build the event.
                if (socketVerifier.activity != null && !socketVerifier.activity.isFinishing() && !socketVerifier.activity.isDestroyed()) {
                    socketVerifier.logger.log(GpayUtils.buildPaymentEventJson(socketVerifier.activity.getApplicationContext(), "upi_socket", "finish_using_http", socketVerifier.sessionId, socketVerifier.referenceId));
                }
                payUNetworkAsyncTaskData.setPostData(String.valueOf(json));
                payUNetworkAsyncTaskData.setContentType("application/json");
                payUNetworkAsyncTaskData.setUrl(params.baseUrl + "/upi/finish");
                // The thread-pool executor lets this request run alongside other AsyncTasks
                // instead of waiting on the serial default executor.
                new PayUNetworkAsyncTask(socketVerifier, "FINISH").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PayUNetworkAsyncTaskData[] { payUNetworkAsyncTaskData });
                return;
            }
            case 23: {
                final EngineSocket socket = ((EngineSocketHolder)this.target).socket;
                // A socket that is already CLOSED is left alone, so it is never closed twice.
                if (socket.readyState != ReadyState.CLOSED) {
                    socket.close("ping timeout", null);
                    return;
                }
                return;
            }
            case 24: {
                ((EngineSocketHolder)this.target).socket.sendPacket("ping");
                return;
            }
            case 25: {
                final EngineTransport transport = (EngineTransport)((s)this.target).b;
                final Logger logger = EngineTransport.LOGGER;
                // The state changes before "close" is emitted, so listeners already see the CLOSED
                // state.
                transport.state = TransportState.CLOSED;
                transport.emit("close");
                return;
            }
            case 26: {
                // Wraps this runnable with code 3 in a dispatcher and hands it to
                // ThreadRunner.exec.
                ThreadRunner.exec(new TaskDispatcher(this, 3));
                return;
            }
            case 27: {
                ((TaskDispatcher)((EngineHolder)this.target).target).run();
                return;
            }
            case 28: {
                final UpiPaymentHandler upiPaymentHandler = (UpiPaymentHandler)((GPayTaskHolder)this.target).payload;
                // Finishes the payment only while its activity is neither finishing nor destroyed.
                if (!upiPaymentHandler.activity.isFinishing() && !upiPaymentHandler.activity.isDestroyed()) {
                    upiPaymentHandler.finishPayment();
                    return;
                }
                return;
            }
            case 0: {
                final BrowserUtils lazyInstance = BrowserUtils.DEFAULT;
                final PayUOtpAssistWebInterface webInterface = (PayUOtpAssistWebInterface)this.target;
                // When the activity is gone, nothing happens at all: no callback and no finish().
                final boolean active = webInterface.activity != null && !webInterface.activity.isFinishing() && !webInterface.activity.isDestroyed();
                if (!active) {
                    return;
                }
                // The transaction outcome decides whether the success or the failure callback
                // receives the same parameters and response.
                if (webInterface.isSuccessTransaction()) {
                    final PayUOtpAssistCallback callback = com.google.android.gms.common.wrappers.a.otpAssistCallback;
                    if (callback != null) {
                        callback.onPaymentSuccess(webInterface.paymentParams, webInterface.getPayuReponse());
                    }
                    else {
                        // A missing callback is only logged; the activity is still finished below.
                        lazyInstance.logLong("Class Name: " + TaskRunnable.class.getCanonicalName() + "PayUOtpAssistCallback is null, Please provide a non-null callback object");
                    }
                }
                else {
                    final PayUOtpAssistCallback callback = com.google.android.gms.common.wrappers.a.otpAssistCallback;
                    if (callback != null) {
                        callback.onPaymentFailure(webInterface.paymentParams, webInterface.getPayuReponse());
                    }
                    else {
                        lazyInstance.logLong("Class Name: " + TaskRunnable.class.getCanonicalName() + "PayUOtpAssistCallback is null, Please provide a non-null callback object");
                    }
                }
                final Activity activity = webInterface.activity;
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                final F delegate = (F)this.target;
                // Each flag bit triggers its own call: Z = 0x1001 runs w(0) and then w(108), while
                // Z = 0x1000 runs only w(108).
                if ((delegate.Z & 0x1) != 0x0) {
                    delegate.w(0);
                }
                if ((delegate.Z & 0x1000) != 0x0) {
                    delegate.w(108);
                }
                // Both fields are reset, so the pending bits are used once and a later run with no
                // new bits calls nothing.
                delegate.Y = false;
                delegate.Z = 0;
                return;
            }
        }
    }

    /** Runs a library class's own Runnable field, which the library does not expose. */
    private static void runLibraryRunnable(final Object owner, final Class<?> type, final String name) {
        try {
            // getDeclaredField searches only the class passed in, not its superclasses, so callers
            // name the class that declares the field.
            final Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            ((Runnable)field.get(owner)).run();
        }
        catch (ReflectiveOperationException ex) {
            // Reflective failures become an unchecked exception that escapes run(), and a null
            // field value fails with NullPointerException.
            throw new IllegalStateException(ex);
        }
    }
}
