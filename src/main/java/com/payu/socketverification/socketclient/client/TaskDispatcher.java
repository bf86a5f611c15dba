/*
 * Runs one of several unrelated jobs, picked by an integer type code, on whatever thread executes
 * this Runnable. The jobs cover a socket reconnect attempt, completing a transport upgrade,
 * sending a ping and arming its pong timeout, restoring transport writability, a UPI intent
 * timeout, a back-press report posted with forwarded cookies, a callback invocation, and a
 * task-runner loop. Each branch casts the shared target field to the type it expects. A code
 * paired with the wrong target type fails with ClassCastException.
 */
package com.payu.socketverification.socketclient.client;

import android.webkit.CookieManager;

import app.tls.TlsSocketFactory;

import com.payu.custombrowser.widgets.BrowserTimerTask;
import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.engineio.client.EngineHolder;
import com.payu.socketverification.socketclient.engineio.client.EngineSocketHolder;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportProbe;
import com.payu.socketverification.socketclient.engineio.client.transports.EngineTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.SocketTransport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.ThreadRunner;
import com.payu.ui.UiCallback;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;
import com.payu.upisdk.upiintent.UpiIntentHandler;
import com.payu.upisdk.util.UpiCookieUtils;
import com.payu.upisdk.util.UpiLogUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

/**
 * Any code other than 0 through 7 falls through to the default task-runner loop.
 */
public final class TaskDispatcher implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * Arguments come target first, then type code.
     */
    public TaskDispatcher(Object task, int type) {
        taskType = type;
        target = task;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // The BrowserTimerTask's target field holds the SocketManager whose reconnect is
                // attempted.
                SocketManager owner = (SocketManager) ((BrowserTimerTask) target).target;
                if (!owner.skipReconnect) {
                    SocketManager.logger.fine("attempting reconnect");
                    // The count is read once so both events carry the same number, for example 3
                    // in both reconnect_attempt and reconnecting.
                    int attempts = owner.backoff.attempts;
                    owner.emit("reconnect_attempt", new Object[]{attempts});
                    owner.emit("reconnecting", new Object[]{attempts});
                    // skipReconnect is checked again after the two emits, so a flag set while the
                    // events were emitted stops the attempt before anything is queued.
                    if (owner.skipReconnect) return;
                    else {
                        com.google.android.gms.auth.api.signin.internal.i task =
                                new com.google.android.gms.auth.api.signin.internal.i(this, 21);
                        ThreadRunner.exec(new com.google.android.gms.tasks.m(24, owner, task));
                    }
                }
                return;
            }

            case 1: {
                // switch to the probed transport and send the upgrade packet
                TransportProbe holder = (TransportProbe) ((EngineHolder) target).target;
                // failed and transport are one-element arrays shared with the probe. The switch
                // goes ahead only if the probe has not failed and the socket is not closed.
                if (!holder.failed[0] && ReadyState.CLOSED != holder.socket.readyState) {
                    EngineSocket.logger.fine("changing transport and sending upgrade packet");
                    // The probe's cleanup runs before the socket is pointed at the new transport.
                    holder.cleanup[0].run();
                    EngineSocket.setTransport(holder.socket, holder.transport[0]);
                    Packet[] array = {new Packet("upgrade", null)};
                    Transport work = holder.transport[0];
                    // The upgrade packet is written through ThreadRunner on the probed transport,
                    // not inline on this thread.
                    ThreadRunner.exec(new com.google.android.gms.tasks.m(25, work, array));
                    holder.socket.emit("upgrade", holder.transport[0]);
                    // The shared cell is cleared only after the upgrade event has received the
                    // transport.
                    holder.transport[0] = null;
                    EngineSocket engine = holder.socket;
                    // flush is called only after upgrading has been set back to false.
                    engine.upgrading = false;
                    engine.flush();
                }
                return;
            }

            case 2: {
                // send a ping and schedule the pong timeout
                EngineSocket socket = ((EngineSocketHolder) target).socket;

                Logger logger = EngineSocket.logger;
                long timeout = socket.pingTimeout;
                logger.fine("writing ping packet - expecting pong within " + timeout + "ms");
                // The ping write is queued as EngineSocketHolder type 2, separate from the timeout
                // scheduled below.
                ThreadRunner.exec(new EngineSocketHolder(socket, 2));
                long delay = socket.pingTimeout;
                Future pending = socket.pingTimeoutFuture;
                // Cancelling with false lets a timeout that is already running finish. Any earlier
                // pending pong timeout is dropped, so only one stays armed.
                if (pending != null) {
                    pending.cancel(false);
                }

                // A positive pingTimeout is used as is, e.g. 20000 ms. When it is 0 or less, the
                // delay becomes pingInterval plus pingTimeout, e.g. 25000 + 0 = 25000 ms.
                if (delay <= 0) {
                    delay = socket.pingInterval + socket.pingTimeout;
                }

                ExecutorService xService = socket.heartbeatExecutor;
                // A shut-down executor would reject schedule, so a new single-thread scheduler
                // replaces a missing or shut-down one.
                if (xService == null || xService.isShutdown()) {
                    socket.heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
                }

                // When the delay elapses, EngineSocketHolder type 0 runs. The future is kept so
                // the next ping can cancel it.
                socket.pingTimeoutFuture = socket.heartbeatExecutor.schedule(new EngineSocketHolder(socket, 0), delay, TimeUnit.MILLISECONDS);
                return;
            }

            case 3: {
                // Cases 3 and 4 both mark the transport writable again and emit drain. They differ
                // only in how the transport is unwrapped from target.
                EngineTransport backup = (EngineTransport) ((TaskRunnable) target).target;
                backup.writable = true;
                backup.emit("drain");
                return;
            }

            case 4: {
                SocketTransport backup = (SocketTransport) target;
                backup.writable = true;
                backup.emit("drain");
                return;
            }

            case 5:
                ((UpiIntentHandler) ((BrowserTimerTask) target).target).notifyResult("failure", "timeout");
                return;

            case 6: {
                // report the back press to paytxn, forwarding the PayU cookies
                PaymentResponseUpiSdkFragment fragment = (PaymentResponseUpiSdkFragment) target;
                // The outer try ensures any error, including one from the request, is logged and
                // recorded as post_pay_txn_exception with FAILURE.
                try {
                    StringBuilder cookieBuilder = new StringBuilder();
                    HttpURLConnection connection = null;
                    String cookieHeader;
                    try {
                        String payUCookie = CookieManager.getInstance().getCookie("https://secure.payu.in");
                        if (payUCookie != null) {
                            // Each name=value pair is rebuilt with a trailing ';'. For example,
                            // "a=1; b=2" becomes "a=1; b=2;" and is trimmed below to "a=1; b=2". A
                            // leading space stays part of the name, a value keeps its own '=' and
                            // a cookie without '=' stays as it is.
                            for (String cookie : payUCookie.split(";")) {
                                String[] pair = cookie.split("=", 2);
                                cookieBuilder.append(pair[0]);
                                if (pair.length > 1) {
                                    cookieBuilder.append("=");
                                    cookieBuilder.append(pair[1]);
                                }
                                cookieBuilder.append(";");
                            }
                        }

                        // Drops the final ';'. With no cookies the header becomes the empty
                        // string, not null, so the Cookie property is still set below.
                        if (cookieBuilder.length() > 0) {
                            cookieBuilder = new StringBuilder(cookieBuilder.substring(0, cookieBuilder.length() - 1));
                        }

                        cookieHeader = cookieBuilder.toString();
                    } catch (Exception e) {
                        UpiLogUtils.log("Class Name: " + UpiCookieUtils.class.getCanonicalName()
                                + "getCookieList exception " + e.getMessage());
                        // If reading cookies throws, the header is null and the request is sent
                        // without a Cookie property.
                        cookieHeader = null;
                    }

                    try {
                        HttpsURLConnection httpsConnection = (HttpsURLConnection) (new URL("https://secure.payu.in/paytxn")).openConnection();
                        httpsConnection.setRequestMethod("POST");
                        httpsConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (cookieHeader != null) {
                            httpsConnection.setRequestProperty("Cookie", cookieHeader);
                        }

                        // This connection uses the app's own TLS socket factory instead of the
                        // default one.
                        httpsConnection.setSSLSocketFactory(new TlsSocketFactory(3));
                        httpsConnection.setDoOutput(true);
                        connection = httpsConnection;
                    } catch (Exception e) {
                        // connection stays null
                    }

                    String response = "SUCCESS";
                    // Reading the response code performs the request. Any status other than 200,
                    // such as 302 or 500, is recorded as FAILURE.
                    if (connection.getResponseCode() != 200) {
                        UpiLogUtils.log("BackButtonClick - UnSuccessful post to Paytxn");
                        response = "FAILURE";
                    } else {
                        UpiLogUtils.log("BackButtonClick - Successful post to Paytxn");
                    }
                    connection.disconnect();

                    // The outcome is recorded under post_pay_txn as SUCCESS or FAILURE.
                    fragment.logAnalytics("post_pay_txn", response);
                } catch (Exception e) {
                    UpiLogUtils.log("BackButtonClick Exception - " + e.getMessage());
                    fragment.logAnalytics("post_pay_txn_exception", "FAILURE");
                }
                return;
            }

            case 7:
                ((io.flutter.plugins.firebase.messaging.n) ((UiCallback) ((com.ryanheise.just_audio.b) target).b).handler).c();
                return;

            default: {
                okhttp3.internal.concurrent.d target = (okhttp3.internal.concurrent.d) this.target;
                // Each pass takes its value while holding the runner's lock, then runs the task
                // outside the lock. The loop and the thread's work end when that value is null.
                while (true) {
                    okhttp3.internal.concurrent.a task;
                    synchronized (target) {
                        task = target.c();
                    }

                    if (task == null) {
                        return;
                    }

                    okhttp3.internal.concurrent.c queue = task.a;
                    // Logging is checked once per task. ns stays -1 when logging is off and is
                    // read only when it is on.
                    boolean loggingEnabled = okhttp3.internal.concurrent.d.i.isLoggable(Level.FINE);
                    long ns = -1L;
                    if (loggingEnabled) {
                        okhttp3.internal.concurrent.d delegatel = queue.e;
                        ns = System.nanoTime();
                        UpiLogUtils.logTask(task, queue, "starting");
                    }

                    try {
                        okhttp3.internal.concurrent.d.a(target, task);
                    } catch (Throwable e) {
                        // Before rethrowing, this same Runnable is resubmitted to the runner's
                        // executor, so the remaining tasks keep being processed on another thread.
                        try {
                            // hand the loop to a fresh thread before rethrowing
                            ((ThreadPoolExecutor) target.g.a).execute(this);
                            throw e;
                        } finally {
                            // The failure and its elapsed time are logged in finally, so the log
                            // line is written even though the throwable propagates.
                            if (loggingEnabled) {
                                okhttp3.internal.concurrent.d delegate = queue.e;
                                UpiLogUtils.logTask(task, queue, "failed a run in " + UpiLogUtils.formatDuration(System.nanoTime() - ns));
                            }
                        }
                    }

                    // Only reached when the task completes normally. The elapsed time is logged
                    // and the loop moves on to the next task.
                    if (loggingEnabled) {
                        okhttp3.internal.concurrent.d delegater = queue.e;
                        UpiLogUtils.logTask(task, queue, "finished run in " + UpiLogUtils.formatDuration(System.nanoTime() - ns));
                    }
                }
            }
        }
    }
}
