/*
 * Runs one small job per instance, chosen by an integer kind and applied to an untyped target and
 * payload that are fixed at construction. run() maps each kind to a handler, and each handler
 * casts target and payload to the types it expects. It then makes one call or a short fixed
 * sequence of calls on them. The jobs cover analytics database work on payment and user events,
 * routing of payment results, script evaluation in a web view, media playback and HLS/RTSP message
 * handling, and building a grid of UPI app options. The runner holds no state beyond its three
 * fields, so all effects land on the target and payload objects. If the kind is paired with
 * objects of the wrong types, run() throws a ClassCastException instead of doing the job.
 */
package app.dispatch

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.util.Base64
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.CashfreeResultCallback
import androidx.activity.L
import androidx.activity.s
import androidx.appcompat.app.N
import androidx.gridlayout.widget.GridLayout
import androidx.media3.common.S
import androidx.media3.common.U
import androidx.media3.common.e0
import androidx.media3.common.p
import androidx.media3.common.util.u
import androidx.media3.exoplayer.E
import androidx.media3.exoplayer.F
import androidx.media3.exoplayer.H
import androidx.media3.exoplayer.I
import androidx.media3.exoplayer.audio.J
import androidx.media3.exoplayer.audio.O
import androidx.media3.exoplayer.audio.Q
import androidx.media3.exoplayer.audio.o
import androidx.media3.exoplayer.f0
import androidx.media3.exoplayer.hls.r
import androidx.media3.exoplayer.k0
import androidx.media3.exoplayer.mediacodec.w
import androidx.media3.exoplayer.rtsp.A
import androidx.media3.exoplayer.rtsp.B
import androidx.media3.exoplayer.rtsp.C
import androidx.media3.exoplayer.rtsp.D
import androidx.media3.exoplayer.rtsp.G
import androidx.media3.extractor.t
import androidx.recyclerview.widget.q
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.TxnState
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.api.utils.CFUPIUtil
import com.cashfree.pg.core.api.view.CFNetworkImageView
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.google.android.material.card.MaterialCardView
import com.google.common.collect.p0
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import webbridge.WebViewHost

/**
 * taskKind selects the handler in run(); target and payload are typed Any?, so the cast at the top
 * of each handler is the only check that they match that kind.
 */
class TaskRunner(
    @JvmField val taskKind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    // The third argument is accepted but not kept.
    constructor(target: Any?, payload: Any?, extra: Any?, taskKind: Int) : this(taskKind, target, payload)

    /**
     * Forwards the payload to a static accessor on the target's class with the target as first
     * argument; nothing else is done here.
     */
    private fun addObserverForBackInvoker() {
        val invoker = target as s
        s.`_access$addObserverForBackInvoker`(invoker, payload as L)
    }

    private fun afterExit() {
        val manager = target as N
        val work = payload as Runnable
        // The finally block makes manager.a() run after the payload whether or not it throws; any
        // exception from the payload still propagates out of run().
        try {
            work.run()
        } finally {
            manager.a()
        }
    }

    private fun applyTypefaceResult() {
        val loader = target as androidx.core.content.res.b
        val typeface = payload as Typeface
        loader.i(typeface)
    }

    // The lifecycle library keeps its dispatch queue internal to its module.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    private fun canRunOrEnqueueNow() {
        val queue = target as androidx.lifecycle.DispatchQueue
        val runnable = payload as Runnable
        queue.dispatchAndEnqueue(EmptyCoroutineContext, runnable)
    }

    private fun checkEventTableEmpty() {
        val database = target as q
        val completeListener = payload as com.cashfree.pg.base.d
        try {
            // Passes true to the listener when PAYMENT_EVENT has at least one row and false when
            // it has none. If the count query throws, the catch only logs, and the listener is not
            // called at all.
            completeListener.a(DatabaseUtils.queryNumEntries((database.b as com.cashfree.pg.cf_analytics.database.a).readableDatabase, "PAYMENT_EVENT") > 0L)
        } catch (error: Exception) {
            val logger = com.cashfree.pg.base.logger.a.c()
            w.j(error, StringBuilder("Handled Gracefully, message:: "), logger, "CFAnalyticsDatabase")
        }
    }

    private fun eventCollectorShutdown() {
        val eventFlag = target as Ref.BooleanRef
        val sampler: ExecutorService = payload as ScheduledExecutorService
        val syncFlag = EventManager.isSyncing
        com.google.android.gms.common.wrappers.a.log("EventIng", "stopping event sync", null)
        // The shared flag is cleared before shutdown(); shutdown() refuses new tasks but lets
        // already submitted ones finish, so anything those tasks read from the flag is already
        // false.
        eventFlag.element = false
        sampler.shutdown()
    }

    private fun insertPaymentEvent() {
        val database = target as q
        val event = payload as com.cashfree.pg.cf_analytics.database.c
        val eventId = event.b
        // When the check on the id holds, the method returns before touching the database, so no
        // row is written for such an event.
        if (com.payu.custombrowser.util.e.p(eventId)) {
            return
        }
        try {
            val writableDatabase = (database.b as com.cashfree.pg.cf_analytics.database.a).writableDatabase
            val selection = "_id = ?"
            val selectionArgs = arrayOf(eventId)
            // Looks the id up first and inserts only when no row has it. A second event with an id
            // already stored is dropped silently instead of being written twice. The cursor is
            // closed before the insert.
            val countCursor = writableDatabase.query("PAYMENT_EVENT", arrayOf("_id"), selection, selectionArgs, null, null, null)
            val exists = countCursor.count > 0
            countCursor.close()
            if (!exists) {
                // Each event field goes to its own column; loadPaymentEvents reads these same
                // column names back by name, so renaming a column here requires the same change
                // there.
                val values = ContentValues().apply {
                    put("_id", eventId)
                    put("environment", event.a)
                    put("sdk_version", event.c)
                    put("release_version", event.d)
                    put("source", event.e)
                    put("request_id", event.f)
                    put("contexts", event.g)
                    put("timestamp", event.h)
                }
                writableDatabase.insert("PAYMENT_EVENT", null, values)
            }
        } catch (error: Exception) {
            val logger = com.cashfree.pg.base.logger.a.c()
            w.j(error, StringBuilder("Handled Gracefully, message:: "), logger, "CFAnalyticsDatabase")
        }
    }

    /**
     * Unlike insertPaymentEvent, no lookup by id comes first. SQLiteDatabase.insert reports a row
     * it could not write by returning -1, and that result is not checked here.
     */
    private fun insertUserEvent() {
        val database = target as q
        val event = payload as com.cashfree.pg.cf_analytics.database.b
        val eventId = event.a_3
        if (com.payu.custombrowser.util.e.p(eventId)) {
            return
        }
        try {
            val writableDatabase = (database.b as com.cashfree.pg.cf_analytics.database.a).writableDatabase
            val values = ContentValues().apply {
                put("_id", eventId)
                put("name", event.b)
                put("network_type", event.c)
                put("free_ram", event.d)
                put("extra_params", event.e)
                put("timestamp", event.f)
            }
            writableDatabase.insert("USER_EVENT", null, values)
        } catch (error: Exception) {
            val logger = com.cashfree.pg.base.logger.a.c()
            w.j(error, StringBuilder("Handled Gracefully, message:: "), logger, "CFAnalyticsDatabase")
        }
    }

    private fun loadPaymentEvents() {
        val database = target as q
        val callback = payload as androidx.core.view.inputmethod.d
        try {
            val readableDatabase = (database.b as com.cashfree.pg.cf_analytics.database.a).readableDatabase
            val sortOrder = "timestamp ASC"
            // Reads at most 20 rows, oldest timestamp first. For example, with 50 stored events
            // the callback receives the 20 with the smallest timestamps, and the rest wait for a
            // later call.
            val cursor = readableDatabase.query("PAYMENT_EVENT", null, null, null, null, null, sortOrder, " 20")
            val events = ArrayList<com.cashfree.pg.cf_analytics.database.c>()
            try {
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                    val event = com.cashfree.pg.cf_analytics.database.c(
                        id,
                        cursor.getString(cursor.getColumnIndexOrThrow("environment")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sdk_version")),
                        cursor.getString(cursor.getColumnIndexOrThrow("source")),
                        cursor.getString(cursor.getColumnIndexOrThrow("request_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("release_version")),
                        cursor.getString(cursor.getColumnIndexOrThrow("contexts")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                        null
                    )
                    event.i = database.i(id)
                    event.j = database.j(id)
                    events.add(event)
                }
            } catch (error: IllegalArgumentException) {
                com.cashfree.pg.base.logger.a.c().b("CFAnalyticsDatabase", "Handled Gracefully, message: ${error.message}")
            } finally {
                cursor.close()
            }
            callback.a(events)
        } catch (error: Exception) {
            val logger = com.cashfree.pg.base.logger.a.c()
            w.j(error, StringBuilder("Handled Gracefully, message:: "), logger, "CFAnalyticsDatabase")
        }
    }

    /**
     * Appends the transaction id to a bounded history and, when the weakly referenced listener is
     * still alive, sends every queued id to it in order and then empties the history.
     */
    private fun addToHistory() {
        val collector = target as com.cashfree.pg.cf_analytics.c
        val transactionId = payload as String
        val navTracker = collector.f as q
        val navHistory = navTracker.b as ArrayList<com.cashfree.pg.cf_analytics.a>
        // Keeps at most 25 entries by dropping the oldest one.
        if (navHistory.size > 24) {
            navHistory.removeAt(0)
        }
        val entry = com.cashfree.pg.cf_analytics.a()
        entry.a = transactionId
        navHistory.add(entry)
        val viewRef: Reference<*> = navTracker.c as WeakReference<*>
        // While the weak reference is cleared, entries are kept and accumulate up to the 25 cap.
        // If the reference is cleared partway through the loop, the remaining entries are skipped,
        // yet clear() still discards them.
        if (viewRef.get() != null && navHistory.size > 0) {
            val count = navHistory.size
            var index = 0
            while (index < count) {
                val navEntry = navHistory[index]
                index++
                if (viewRef.get() == null) {
                    continue
                }
                if (viewRef.get() == null) {
                    val entryId = navEntry.a
                    throw NullPointerException()
                }
                // Each entry's transaction id goes to the referenced listener.
                (viewRef.get() as com.cashfree.pg.base.d).a(navEntry.a)
            }
            navHistory.clear()
        }
    }

    /**
     * Each of the next four handlers passes its target and payload unchanged to a static method on
     * the target's own class.
     */
    private fun applyNetworkImage() {
        val image = target as CFNetworkImageView
        val imageBytes = payload as ByteArray
        CFNetworkImageView.d(image, imageBytes)
    }

    private fun onCardPaymentResponse() {
        val handler = target as CFCardPaymentHandler
        val response = payload as PaymentResponse
        CFCardPaymentHandler.a(handler, response)
    }

    private fun onPayLaterResponse() {
        val handler = target as CFPayLaterPaymentHandler
        val response = payload as PaymentResponse
        CFPayLaterPaymentHandler.a(handler, response)
    }

    private fun onUpiIntentResponse() {
        val handler = target as CFUpiIntentPaymentHandler
        val response = payload as PaymentResponse
        CFUpiIntentPaymentHandler.a(handler, response)
    }

    private fun onCheckoutSuccess() {
        val callback = target as com.cashfree.pg.ui.hidden.checkout.dialog.n
        val payment: CFPayment = payload as CFDropCheckoutPayment
        // The persisted status is set to SUCCESS before the listener is told the order id and
        // before the dialog is dismissed, so code reacting to that call already sees the success
        // state.
        CFPersistence.getInstance().setStatus(TxnState.SUCCESS)
        val activity = callback.b
        activity.b.onPVVerified(payment.cfSession.orderId)
        activity.dismiss()
    }

    private fun evaluateJavascript() {
        val holder = target as WebViewHost
        val javascript = payload as String
        val webView: WebView? = holder.webView
        // WebView methods must be called on the view's UI thread, so this kind only works when run
        // there. The !! throws NullPointerException when the holder has no web view.
        webView!!.evaluateJavascript(javascript, CashfreeResultCallback(0) as ValueCallback<String>)
    }

    private fun deliverClockReading() {
        val clock = target as androidx.media3.common.util.l
        (payload as androidx.media3.exoplayer.upstream.f).a(clock.d())
    }

    private fun handlePlaybackInfoUpdate() {
        val player = target as I
        val update = payload as androidx.media3.exoplayer.L
        // Subtracts the update's count from the player's pending counter. Everything below runs
        // only when the counter reaches zero. For example, a counter of 3 minus 2 leaves 1, and
        // nothing further happens. A later update of 1 brings it to 0, and the update is applied.
        player.E_2 -= update.b
        val pendingAcks = player.E_2
        // Values flagged by an update are held in F and G until a zero-count pass, so a flag
        // carried by an earlier, still-pending update is not lost.
        if (update.d) {
            player.F = update.e
            player.G = true
        }
        if (pendingAcks == 0) {
            val timeline: U = (update.f as f0).a
            if (!player.e0_2.a.p() && timeline.p()) {
                player.f0_2 = -1
                player.g0 = 0L
            }
            if (!timeline.p()) {
                val timelines = Arrays.asList(*(timeline as k0).i)
                // Asserts that the timeline's list has exactly one element per entry in the
                // player's list, so the loop below can pair them by index.
                androidx.media3.common.util.a.i(timelines.size == player.o_2.size)
                for (index in 0 until timelines.size) {
                    (player.o_2[index] as H).b = timelines[index] as U
                }
            }
            val positionUs: Long
            val discontinuity: Boolean
            // A discontinuity is reported only when G was set and the new period id or requested
            // position differs from the player's current one. Otherwise the position passed on is
            // the sentinel -9223372036854775807, which is Long.MIN_VALUE + 1.
            if (player.G) {
                discontinuity = !((update.f as f0).b.equals(player.e0_2.b) && (update.f as f0).d == player.e0_2.s)
                if (discontinuity) {
                    if (!timeline.p() && !(update.f as f0).b.b()) {
                        val info = update.f as f0
                        val mediaPeriodId = info.b
                        val requestedPositionUs = info.d
                        val periodUid = mediaPeriodId.a
                        val period: S = player.n
                        timeline.g(periodUid, period)
                        // The requested position is shifted by the period's offset field. For
                        // example, a requested 1_000_000 with an offset of 500_000 gives
                        // 1_000_500_000? No: it gives 1_500_000.
                        positionUs = requestedPositionUs + period.e_2
                    } else {
                        positionUs = (update.f as f0).d
                    }
                } else {
                    positionUs = -9223372036854775807L
                }
            } else {
                positionUs = -9223372036854775807L
                discontinuity = false
            }
            // G is cleared before O is called, so each later discontinuity needs a new flagged
            // update.
            player.G = false
            player.O(update.f as f0, 1, discontinuity, player.F, positionUs, -1, false)
        }
    }

    private fun reportCountersEvent() {
        val listener = target as o
        // Synchronizes with writers of the counters.
        synchronized(payload as androidx.media3.exoplayer.f) {}
        // An empty synchronized block only acquires and releases the monitor. Under the Java
        // memory model, that makes writes done by earlier holders of the same lock visible to the
        // reads that follow.
        val componentListener: F = listener.b
        val sdkInt = u.a_3
        val analytics = componentListener.a.r_2
        analytics.L(analytics.I(analytics.d.f as androidx.media3.exoplayer.source.F), 1013, androidx.core.view.g(27))
    }

    private fun postAudioEvent() {
        val wrapper = target as com.google.firebase.platforminfo.c
        val event = payload as O
        val dispatcher: o = (wrapper.target as Q).F0
        val handler: Handler? = dispatcher.a
        // With no handler on the dispatcher, the event is dropped and nothing is posted.
        if (handler != null) {
            handler.post(androidx.media3.exoplayer.audio.m(dispatcher, event, 2))
        }
    }

    private fun refreshPlaylist() {
        val wrapper = target as r
        val chunk = payload as androidx.media3.exoplayer.hls.k
        val callbackHolder = wrapper.c
        // The playlist entry is found in the map by the chunk's playlist URL, and c is called on
        // it with true.
        val playlistUrl: Uri = chunk.m
        ((callbackHolder.b as androidx.media3.exoplayer.hls.l).b_2.d.get(playlistUrl) as androidx.media3.exoplayer.hls.playlist.b)
            .c(true)
    }

    private fun loadPlaylist() {
        val playlistBundle = target as androidx.media3.exoplayer.hls.playlist.b
        val url = payload as Uri
        // The bundle's i flag is set to false before d is called with the URL, so d always runs
        // with the flag cleared.
        playlistBundle.i = false
        playlistBundle.d(url)
    }

    private fun handleRtspMessage() {
        val client = target as androidx.appcompat.app.u
        val lines = payload as com.google.common.collect.N<String>
        val emptyHeaders = p0.g
        val connection = client.c_2 as androidx.media3.exoplayer.rtsp.n
        val sender = connection.g
        val pending: SparseArray<*> = connection.f
        val statusPattern: Pattern = A.b
        // A first line that matches the status pattern is handled as a response to one of the
        // requests sent earlier; any other first line is handled as a request from the server.
        if (statusPattern.matcher(lines[0]).matches()) {
            // Response to a request sent earlier.
            val matcher: Matcher = statusPattern.matcher(lines[0])
            androidx.media3.common.util.a.e(matcher.matches())
            val statusCode = Integer.parseInt(matcher.group(1)!!)
            // The headers are the lines between the first line and the first blank line, and the
            // body is every line after that blank line, joined with the separator. For example,
            // for [status line, "CSeq: 3", "", "v=0"], blankIndex is 2, the only header line is
            // "CSeq: 3", and the body is "v=0".
            var blankIndex = lines.indexOf("")
            androidx.media3.common.util.a.e(blankIndex > 0)
            val headerLines = lines.subList(1, blankIndex)
            val headersBuilder = com.payu.payuanalytics.analytics.network.a(8)
            headersBuilder.l(headerLines)
            val headers = androidx.media3.exoplayer.rtsp.o(headersBuilder)
            val separator = A.h
            val joiner = com.google.common.base.h(separator)
            blankIndex++
            val body = joiner.b(lines.subList(blankIndex, lines.size))
            val cSeq = Integer.parseInt(headers.b("CSeq")!!)
            val errorListener = connection.a_3
            // Pending requests are keyed by CSeq. A response with no matching request is ignored,
            // and removing the entry before handling means a repeated response for the same CSeq
            // is ignored too.
            val request = pending.get(cSeq) as B?
            if (request != null) {
                pending.remove(cSeq)
                val method = request.b
                // Every handled outcome returns from inside this try. The value assigned to error
                // exists only when a parse or argument exception was caught, and that exception is
                // wrapped and reported on the connection after the try.
                val error: Exception = try {
                    if (statusCode != 200) {
                        if (statusCode != 401) {
                            if (statusCode != 461) {
                                // Any status other than 200, 401, 461, 301 or 302 is reported as
                                // an error whose text is the method name and the status code.
                                if (statusCode != 301 && statusCode != 302) {
                                    androidx.media3.exoplayer.rtsp.n.a(
                                        connection,
                                        androidx.media3.exoplayer.dash.a(A.h(method) + " " + statusCode)
                                    )
                                    return
                                }
                                // A redirect resets the state to 0 unless it is -1, stores the new
                                // URI and the value derived from it, and re-sends method 2 to the
                                // new address. A redirect without a Location header is reported as
                                // an error instead.
                                if (connection.o != -1) {
                                    connection.o = 0
                                }
                                val location = headers.b("Location")
                                if (location == null) {
                                    androidx.media3.exoplayer.rtsp.n.a(connection, androidx.appcompat.app.N("Redirection without new location.", null))
                                    return
                                }
                                val uri = Uri.parse(location)
                                connection.h = A.f(uri)
                                connection.j = A.d(uri)
                                val redirectUri = connection.h
                                sender.o(sender.j(2, connection.k, emptyHeaders, redirectUri))
                                return
                            }
                            val message = A.h(method) + " " + statusCode
                            // The Transport header is read from the original request, not from the
                            // response. Method 10 over a transport that does not contain "TCP"
                            // gets its own exception type; every other case gets the general one.
                            val transport = request.c.b("Transport")!!
                            androidx.media3.exoplayer.rtsp.n.a(
                                connection,
                                if (method == 10 && !transport.contains("TCP"))
                                    androidx.media3.exoplayer.rtsp.u(message)
                                else
                                    androidx.media3.exoplayer.dash.a(message)
                            )
                            return
                        }
                        // Authentication is retried once. q records that a retry has happened, so
                        // a second 401, or a 401 when j is null, falls through to the error below.
                        if (connection.j != null && !connection.q) {
                            val authHeaders = headers.a_3.d(androidx.media3.exoplayer.rtsp.o.a("WWW-Authenticate"))
                            if (authHeaders.isEmpty()) {
                                throw androidx.media3.common.I.b("Missing WWW-Authenticate header in a 401 response.", null)
                            }
                            // Stops at the first header of scheme 2.
                            var index = 0
                            // Keeps the last parsed header unless one has scheme 2. For example,
                            // with headers of schemes [1, 2, 1], n ends as the second one; with
                            // [1, 1], n ends as the last one.
                            while (index < authHeaders.size) {
                                val authorization = A.e(authHeaders[index] as String)
                                connection.n = authorization
                                if (authorization.a == 2) {
                                    break
                                }
                                index++
                            }
                            sender.n()
                            connection.q = true
                            return
                        }
                        androidx.media3.exoplayer.rtsp.n.a(
                            connection,
                            androidx.media3.exoplayer.dash.a(A.h(method) + " " + statusCode)
                        )
                        return
                    }
                    when (method) {
                        // These methods need no further work on a 200 response.
                        1, 3, 7, 8, 9, 11, 12 -> return
                        2 -> {
                            client.G(androidx.appcompat.app.u(20, headers, G.a(body), false))
                            return
                        }
                        4 -> {
                            val publicMethods = com.google.common.collect.N.A(A.b(headers.b("Public")))
                            if (connection.m != null) {
                                return
                            }
                            // An empty Public list counts as supporting every method. Only a
                            // non-empty list without method 2 is reported as an error, under the
                            // text the code gives it. If a keep-alive already exists, this
                            // response is ignored.
                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                androidx.media3.exoplayer.rtsp.n.a(connection, androidx.appcompat.app.N("DESCRIBE not supported.", null))
                                return
                            }
                            val uri = connection.h
                            sender.o(sender.j(2, connection.k, emptyHeaders, uri))
                            return
                        }
                        5 -> {
                            client.H()
                            return
                        }
                        6 -> {
                            val rangeHeader = headers.b("Range")
                            val range = if (rangeHeader == null) C.c else C.a(rangeHeader)
                            // A missing RTP-Info header and one that fails to parse both give an
                            // empty track list, so neither stops the play response from being
                            // handled.
                            val trackInfos = try {
                                val rtpInfo = headers.b("RTP-Info")
                                if (rtpInfo == null) {
                                    val emptyIterator = com.google.common.collect.N.b
                                    com.google.common.collect.k0.e_2
                                } else {
                                    D.a(connection.h, rtpInfo)
                                }
                            } catch (parseError: androidx.media3.common.I) {
                                val emptyIterator = com.google.common.collect.N.b
                                com.google.common.collect.k0.e_2
                            }
                            val trackList = com.google.common.collect.N.A(trackInfos)
                            val state = connection.o
                            // Asserts that the state is 1 or 2 before moving it to 2.
                            androidx.media3.common.util.a.i(state == 1 || state == 2)
                            connection.o = 2
                            if (connection.m == null) {
                                // The keep-alive fires at half the session timeout. For example, a
                                // timeout of 60000 ms gives a 30000 ms interval. The c flag keeps
                                // the runnable from being posted twice.
                                val intervalMs = connection.l / 2L
                                val keepAlive = androidx.media3.exoplayer.rtsp.m(connection, intervalMs)
                                connection.m = keepAlive
                                if (!keepAlive.c) {
                                    keepAlive.c = true
                                    keepAlive.a.postDelayed(keepAlive, intervalMs)
                                }
                            }
                            connection.s = -9223372036854775807L
                            connection.b.M(u.K(range.a), trackList)
                            return
                        }
                        10 -> {
                            val session = headers.b("Session")
                            val transport = headers.b("Transport")
                            // Both headers are required. The exception thrown here is caught by
                            // the catch below and reported as a connection error.
                            if (session == null || transport == null) {
                                throw androidx.media3.common.I.b("Missing mandatory session or transport header", null)
                            }
                            val sessionHeader: J = A.c(session)
                            // The state must not be -1. It becomes 1, and the session id and
                            // timeout from the header are stored before c() is called.
                            androidx.media3.common.util.a.i(connection.o != -1)
                            connection.o = 1
                            connection.k = sessionHeader.c as String
                            connection.l = sessionHeader.b
                            connection.c()
                            return
                        }
                        else -> throw IllegalStateException()
                    }
                } catch (parseError: androidx.media3.common.I) {
                    parseError
                } catch (argumentError: IllegalArgumentException) {
                    argumentError
                }
                androidx.media3.exoplayer.rtsp.n.a(connection, androidx.media3.exoplayer.dash.a(error))
            }
        } else {
            // Request sent by the server; answered with 405.
            val matcher: Matcher = A.a_3.matcher(lines[0])
            // Parsing of the server's method and URI is kept only so that a malformed request line
            // fails the assertions. Their results are discarded, and the request always receives a
            // 405 reply.
            androidx.media3.common.util.a.e(matcher.matches())
            A.a(matcher.group(1)!!)
            Uri.parse(matcher.group(2)!!)
            val blankIndex = lines.indexOf("")
            androidx.media3.common.util.a.e(blankIndex > 0)
            val headerLines = lines.subList(1, blankIndex)
            val headersBuilder = com.payu.payuanalytics.analytics.network.a(8)
            headersBuilder.l(headerLines)
            val headers = androidx.media3.exoplayer.rtsp.o(headersBuilder)
            val separator = A.h
            com.google.common.base.h(separator).b(lines.subList(blankIndex + 1, lines.size))
            var cSeq = Integer.parseInt(headers.b("CSeq")!!)
            val owner = sender.d_2 as androidx.media3.exoplayer.rtsp.n
            // The reply reuses the server's CSeq, so the server can match it to its own request.
            val responseHeadersBuilder = com.payu.payuanalytics.analytics.network.a(owner.c, owner.k, cSeq)
            val response = androidx.core.content.res.d(405, androidx.media3.exoplayer.rtsp.o(responseHeadersBuilder), "")
            val responseHeaders = response.c_2 as androidx.media3.exoplayer.rtsp.o
            val status = response.b_2
            androidx.media3.common.util.a.e(responseHeaders.b("CSeq") != null)
            val responseLines = com.google.common.collect.J(4)
            // Maps a status code to its reason phrase. With the fixed 405 above, the status line
            // becomes "RTSP/1.0 405 Method Not Allowed". A code not in the table throws
            // IllegalArgumentException.
            val reason = when (status) {
                200 -> "OK"
                461 -> "Unsupported Transport"
                500 -> "Internal Server Error"
                505 -> "RTSP Version Not Supported"
                301 -> "Move Permanently"
                302 -> "Move Temporarily"
                400 -> "Bad Request"
                401 -> "Unauthorized"
                404 -> "Not Found"
                405 -> "Method Not Allowed"
                454 -> "Session Not Found"
                455 -> "Method Not Valid In This State"
                456 -> "Header Field Not Valid"
                457 -> "Invalid Range"
                else -> throw IllegalArgumentException()
            }
            val sdkInt = u.a_3
            val locale = Locale.US
            responseLines.a("RTSP/1.0 " + status + " " + reason)
            val headerMap = responseHeaders.a_3
            // Each header value becomes its own "name: value" line, so a name with two values
            // produces two lines. A blank line and the body follow the headers.
            val names = headerMap.d.keys.x_3()
            while (names.hasNext()) {
                val name = names.next() as String
                val values = headerMap.d(name)
                for (index in 0 until values.size) {
                    responseLines.a(String.format(Locale.US, "%s: %s", name, values[index]))
                }
            }
            responseLines.a("")
            responseLines.a(response.d_2 as String)
            val message = responseLines.f()
            owner.i.c(message)
            // Moves the local sequence counter past the server's CSeq. For example, a server CSeq
            // of 7 with a local value of 4 makes the local value 8, while a local value of 10
            // stays 10.
            val lastCSeq = sender.b_2
            cSeq++
            sender.b_2 = Math.max(lastCSeq, cSeq)
        }
    }

    private fun applySeekMap() {
        val extractorHolder = target as androidx.media3.exoplayer.source.U
        val seekMap = payload as androidx.media3.extractor.B
        extractorHolder.z = if (extractorHolder.r == null) seekMap else t(-9223372036854775807L)
        extractorHolder.A = seekMap.l()
        // The length counts as unknown only when G is false and l() returns the sentinel
        // -9223372036854775807. In that case B becomes true and C is set to 7; otherwise C is 1.
        val unknownLength = !extractorHolder.G && seekMap.l() == -9223372036854775807L
        extractorHolder.B = unknownLength
        extractorHolder.C = if (unknownLength) 7 else 1
        // When v is set, g.x receives the new values at once; otherwise z() is called to go on.
        if (extractorHolder.v) {
            extractorHolder.g.x(extractorHolder.A, seekMap.e(), extractorHolder.B)
        } else {
            extractorHolder.z()
        }
    }

    private fun updateVideoSize() {
        val listener = target as o
        val videoSize = payload as e0
        val componentListener: F = listener.b
        val sdkInt = u.a_3
        val player = componentListener.a
        // The size is stored on the player first and then passed on with event code 25, so
        // anything reading the player afterwards sees the new size.
        player.c0 = videoSize
        player.l.e(25, E(videoSize))
    }

    private fun updateFormat() {
        val listener = target as o
        val format = payload as p?
        val componentListener: F = listener.b
        val sdkInt = u.a_3
        val player = componentListener.a
        // The format may be null. It is the same field that clearSink sets back to null.
        player.M = format
        val analytics = player.r_2
        analytics.L(analytics.K(), 1017, androidx.core.view.g(29))
    }

    private fun deliverToChannel() {
        val channel = target as io.flutter.embedding.engine.systemchannels.n
        val values = payload as ArrayList<Any?>
        try {
            // Any exception from the channel is caught, so a failed delivery never leaves run().
            channel.a(values)
        } catch (error: Exception) {
            // Failures are ignored.
        }
    }

    private fun bindUpiApps() {
        val paymentView = target as com.cashfree.pg.ui.hidden.checkout.subview.payment.w
        val apps = payload as ArrayList<CFUPIApp>
        val optionViews = paymentView.q
        // The list of option cards is rebuilt from scratch, and at most the first 6 apps are
        // shown. For example, 9 apps give 6 cards, and 3 apps give 3.
        optionViews.clear()
        for (app in apps.subList(0, Math.min(apps.size, 6))) {
            val item = paymentView.a_3.inflate(com.cashfree.pg.ui.e.cf_item_upi_option, paymentView.j_2 as ViewGroup, false)
            val card: View = item.findViewById<View>(com.cashfree.pg.ui.d.cv_app) as MaterialCardView
            card.tag = app.appId
            card.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.a(paymentView, app, apps, 1))
            val icon = item.findViewById<View>(com.cashfree.pg.ui.d.iv_cf_upi_app) as ImageView
            val iconBytes = Base64.decode(app.base64Icon, Base64.NO_WRAP)
            // If the decoded bytes are not a valid image, the bitmap is null. The app's icon is
            // then neither cached nor set, but its card is still added.
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size)
            if (bitmap != null) {
                val cache = com.cashfree.pg.image_caching.a.e_2
                val key = "upi:/" + app.appId
                val store = cache.b_2 as q
                // The cache entry is keyed "upi:/" plus the app id, stamped in whole seconds, and
                // written on the store's executor rather than on the calling thread.
                val timestamp = System.currentTimeMillis() / 1000L
                (store.c as ExecutorService)
                    .execute(com.cashfree.pg.image_caching.database.a(store, key, iconBytes, timestamp, 0))
                icon.setImageBitmap(bitmap)
            }
            (item.findViewById<View>(com.cashfree.pg.ui.d.tv_name) as TextView).text = app.displayName
            optionViews.add(card)
            val params = GridLayout.LayoutParams()
            // -2 is WRAP_CONTENT. A column spec of Int.MIN_VALUE, which is GridLayout.UNDEFINED,
            // with span 1, FILL and weight 1 lets the grid place each item in the next free column
            // and share the width equally. The top margin of 8 is in pixels.
            params.height = -2
            params.width = -2
            params.topMargin = 8
            params.setGravity(Gravity.CENTER)
            params.columnSpec = GridLayout.spec(Int.MIN_VALUE, 1, GridLayout.FILL, 1.0f)
            item.layoutParams = params
            paymentView.f.addView(item)
        }
    }

    override fun run() {
        // Kinds 16 and 17 appear out of numeric order, and any kind outside 0 through 28 runs
        // bindUpiApps.
        when (taskKind) {
            0 -> eventCollectorShutdown()
            1 -> evaluateJavascript()
            2 -> addObserverForBackInvoker()
            3 -> afterExit()
            4 -> applyTypefaceResult()
            5 -> canRunOrEnqueueNow()
            6 -> deliverClockReading()
            7 -> handlePlaybackInfoUpdate()
            8 -> reportCountersEvent()
            9 -> postAudioEvent()
            10 -> refreshPlaylist()
            11 -> loadPlaylist()
            12 -> handleRtspMessage()
            13 -> applySeekMap()
            14 -> updateVideoSize()
            15 -> updateFormat()
            17 -> deliverToChannel()
            16 -> clearSink()
            18 -> checkEventTableEmpty()
            19 -> insertPaymentEvent()
            20 -> insertUserEvent()
            21 -> loadPaymentEvents()
            22 -> addToHistory()
            // Kind 23 has no handler of its own and passes the context and the apps callback
            // straight to CFUPIUtil.a.
            23 -> CFUPIUtil.a(
                target as Context,
                payload as CFUPIUtil.UPIAppsCallback
            )
            24 -> applyNetworkImage()
            25 -> onCardPaymentResponse()
            26 -> onPayLaterResponse()
            27 -> onUpiIntentResponse()
            28 -> onCheckoutSuccess()
            else -> bindUpiApps()
        }
    }

    private fun clearSink() {
        val audioSink = target as o
        val message = payload as androidx.media3.exoplayer.f
        // Synchronizes with writers of the counters.
        synchronized(message) {}
        // After the lock handshake, an analytics event with code 1020 is sent carrying the
        // message. Then the format stored by updateFormat is cleared to null.
        val componentListener: F = audioSink.b
        val sdkInt = u.a_3
        val player = componentListener.a
        val analytics = player.r_2
        val eventTime = analytics.I(analytics.d.f as androidx.media3.exoplayer.source.F)
        analytics.L(eventTime, 1020, androidx.core.view.inputmethod.d(eventTime, message, 7))
        player.M = null
    }
}
