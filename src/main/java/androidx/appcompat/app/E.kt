/*
 * Routes calls from many unrelated listener and callback interfaces to the single object held in
 * target, and uses kind to pick a branch where one interface serves several kinds. Some methods
 * work on target as a SharedPreferences whose keys and values are passed through s on the way in
 * and undone by k on the way out. Others dispatch Flutter platform-view channel calls, apply
 * Matroska element payloads and values to an extractor across repeated calls, build an offer
 * dialog whose amount comes from n, and forward menu, location, inset and media-codec events. Each
 * method casts target to the type it expects, so the constructor used fixes which methods can run.
 */
package androidx.appcompat.app

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.location.Location
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.G
import androidx.core.view.s0
import androidx.datastore.core.a0
import androidx.datastore.core.b0

import com.google.android.gms.location.LocationResult
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentOption
import com.payu.india.Model.e0
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

import java.io.EOFException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One adapter for many interfaces: target holds the object whose type each method casts to, and
 * kind is the tag fixed by the constructor. Calling a method meant for another tag throws
 * ClassCastException.
 */
class E(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : androidx.appcompat.view.menu.z,
    androidx.core.view.c,
    androidx.media3.exoplayer.mediacodec.k,
    com.cashfree.pg.base.persistence.a,
    com.google.android.gms.common.api.internal.j,
    com.google.android.material.button.a,
    androidx.core.view.w,
    com.google.firebase.database.connection.c,
    com.google.firebase.database.core.utilities.e,
    PayUHashGenerationListener,
    OnFetchImageListener,
    io.flutter.plugin.common.p {

    /**
     * Kind 27: target is the e0 built from the messenger with the channel name "flutter/keyevent",
     * so none of the methods below that cast target to another type can be used on this instance.
     */
    constructor(messenger: io.flutter.plugin.common.f) : this(
        e0(messenger, "flutter/keyevent", io.flutter.plugin.common.l.a_3, null),
        27,
    )

    /**
     * Kind 12: target is the app-private preferences file named prefsName, which is the store that
     * putString, k, i and h edit through their SharedPreferences cast.
     */
    constructor(context: Context, prefsName: String) : this(
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE),
        12,
    )

    constructor(messenger: androidx.appcompat.view.l) : this(null, 29) {
        val handler = com.google.firebase.platforminfo.c(this, 29)
        // target stays null until the engine hands in the view's sensitivity holder; only the
        // channel handler holds a reference to this object.
        io.flutter.plugin.common.r(messenger, "flutter/sensitivecontent", io.flutter.plugin.common.y.a, null)
            .b(handler)
    }

    /**
     * Kind 8 starts with an empty CopyOnWriteArrayList and kind 22 with a null target. Every other
     * kind gets a flow seeded with b0.b, which is the value v() reads and the state D() replaces
     * from.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> CopyOnWriteArrayList<Any?>()
            22 -> null
            else -> kotlinx.coroutines.flow.s(b0.b)
        },
        kind,
    )

    /**
     * Kind 2: target comes from x.i(data, source), and setExtras, d, g and build all cast it to
     * ContentInfo.Builder, so this kind serves those four methods.
     */
    constructor(data: ClipData, source: Int) : this(androidx.core.app.x.i(data, source), 2)

    constructor(text: EditText) : this(text, 4)

    /**
     * When visited is false, the call is passed on to the target with null in place of visited and
     * the same accumulator, and whatever that returns is the result; when visited is true,
     * accumulator comes back untouched. A null visited fails the Boolean cast.
     */
    override fun m(path: com.google.firebase.database.core.i, visited: Any?, accumulator: Any?): Any? {
        if (!(visited as Boolean)) {
            return (target as com.google.firebase.database.core.utilities.e).m(path, null, accumulator)
        } else {
            return accumulator
        }
    }

    override fun onHashGenerated(map: HashMap<*, *>) {
        (target as com.payu.otpassist.listeners.PayUHashGenerationListener).onHashGenerated(map)
    }

    override fun setExtras(bundle: Bundle?) {
        androidx.core.app.x.v(target as ContentInfo.Builder, bundle)
    }

    /**
     * Key and value are both run through s, so an entry can only be found again through k, i or h,
     * which apply s to the key as well. apply() writes in the background, unlike the commit()
     * calls in i and h.
     */
    override fun putString(key: String, value: String) {
        val editor = (target as SharedPreferences).edit()
        editor.putString(s(key), s(value))
        editor.apply()
    }

    // Reverses the scrambling done by s() before Base64-decoding the stored value.
    override fun k(key: String): String {
        // An absent key yields an empty string rather than null, so callers cannot tell a missing
        // entry from one that stored an empty value.
        val string = (target as SharedPreferences).getString(s(key), null) ?: return ""
        // s returns encodings shorter than three characters unchanged, so these are decoded
        // directly.
        if (string.length < 3) {
            return String(Base64.decode(string, 8))
        } else {
            // Undoes s: its output ends with the two leading characters of the encoding, followed
            // only by the reversed rest. For example "fedcab" becomes "ab" plus the reverse of
            // "fedc", giving "abcdef" back. Flag 8 is Base64.URL_SAFE, matching s.
            val restored = string.substring(string.length - 2) +
                StringBuilder(string.substring(0, string.length - 2)).reverse().toString()
            return String(Base64.decode(restored, 8))
        }
    }

    /**
     * The buffer is queued from offset 0, with cryptoInfo.i passed as the codec's CryptoInfo for
     * the encrypted sample.
     */
    override fun a(index: Int, cryptoInfo: androidx.media3.decoder.c, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    /**
     * Queues size bytes from offset 0 of the input buffer at index.
     */
    override fun e(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Handles the platform-view method channel: each method name reads its arguments, passes a
     * request to the handler stored in channel.c_2, and answers through result. Argument casts
     * happen mostly outside the try blocks, so a malformed argument escapes as a
     * ClassCastException, while only an IllegalStateException from the handler is turned into an
     * "error" reply carrying the stack trace.
     */
    override fun onMethodCall(call: io.flutter.plugin.common.o, result: io.flutter.plugin.common.q) {
        val channel = target as com.payu.socketverification.socketclient.parser.c
        // With no handler attached, the method returns before touching result, so the call gets no
        // reply at all.
        if (channel.c_2 == null) {
            return
        }
        val method = call.a
        val arguments = call.b
        when (method) {
            "create" -> {
                val create_call = arguments as Map<*, *>
                // A missing "hybrid" key counts as false, which sends the request down the texture
                // path.
                val hybrid = create_call.containsKey("hybrid") && (create_call["hybrid"] as Boolean)
                // "params" is optional creation data; when it is absent the request carries null.
                val params = if (create_call.containsKey("params"))
                    ByteBuffer.wrap(create_call["params"] as ByteArray) else null
                try {
                    // Hybrid views get a request with zero offset and zero size and the
                    // HYBRID_ONLY mode, and they answer with null because there is no texture id
                    // to return.
                    if (hybrid) {
                        val view_id = create_call["id"] as Int
                        val viewtype = create_call["viewType"] as String
                        val direction = create_call["direction"] as Int
                        val request = io.flutter.embedding.engine.systemchannels.j(
                            view_id,
                            viewtype,
                            0.0, 0.0, 0.0, 0.0, direction,
                            io.flutter.embedding.engine.systemchannels.i.HYBRID_ONLY,
                            params,
                        )
                        (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).a(request)
                        (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                    } else {
                        // "hybridFallback" decides which fallback mode goes into the request, and
                        // it is also checked again below when the handler reports a fallback.
                        val suppose_hybrid = create_call.containsKey("hybridFallback") &&
                            (create_call["hybridFallback"] as Boolean)
                        val view_id = create_call["id"] as Int
                        val viewtype = create_call["viewType"] as String
                        // "top" and "left" default to 0.0, while "width", "height" and "direction"
                        // have to be present or the cast fails.
                        val top = if (create_call.containsKey("top")) create_call["top"] as Double else 0.0
                        val left = if (create_call.containsKey("left")) create_call["left"] as Double else 0.0
                        val width = create_call["width"] as Double
                        val height = create_call["height"] as Double
                        val direction = create_call["direction"] as Int
                        val request = io.flutter.embedding.engine.systemchannels.j(
                            view_id,
                            viewtype,
                            top,
                            left,
                            width,
                            height,
                            direction,
                            if (suppose_hybrid) io.flutter.embedding.engine.systemchannels.i.TEXTURE_WITH_HYBRID_FALLBACK else
                                io.flutter.embedding.engine.systemchannels.i.TEXTURE_WITH_VIRTUAL_FALLBACK,
                            params,
                        )
                        // A return of -2 means the handler fell back to hybrid mode, as the
                        // assertion message states. Any other value is the texture id, and it is
                        // sent back to the caller.
                        val textureId = (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).r(request)
                        if (textureId == -2L) {
                            if (!suppose_hybrid) {
                                // AssertionError is not an IllegalStateException, so it escapes
                                // the catch below and leaves the call unanswered.
                                throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                            }
                            (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                        } else {
                            (result as io.flutter.embedding.engine.systemchannels.n).a(textureId)
                        }
                    }
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "offset" -> {
                val offset_call = arguments as Map<*, *>
                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).i(
                        offset_call["id"] as Int,
                        offset_call["top"] as Double,
                        offset_call["left"] as Double,
                    )
                    (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "resize" -> {
                val resize_call = arguments as Map<*, *>
                val resize_request = io.flutter.embedding.engine.systemchannels.l(
                    resize_call["id"] as Int,
                    resize_call["width"] as Double,
                    resize_call["height"] as Double,
                )
                // On success no reply is sent here: result is handed on, wrapped in
                // com.baseflow.geolocator.f with tag 5, together with the resize request.
                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).k(
                        resize_request,
                        com.baseflow.geolocator.f(result as io.flutter.embedding.engine.systemchannels.n, 5),
                    )
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "clearFocus" -> {
                // The argument is a bare view id rather than a map.
                val viewid = arguments as Int
                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).m(viewid)
                    (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "synchronizeToNativeViewHierarchy" -> {
                // The argument is a bare Boolean that is passed straight to c.
                val toHybrid = arguments as Boolean
                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).c(toHybrid)
                    (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "touch" -> {
                // The touch arguments come as a positional list of sixteen entries. Indices 5 and
                // 6 are passed through without a cast, 9 and 10 must be Doubles and are narrowed
                // to Float, and 15 may be any Number and is widened to Long.
                val touch_call = arguments as List<*>
                val touch_request = io.flutter.embedding.engine.systemchannels.k(
                    touch_call[0] as Int,
                    touch_call[1] as Number,
                    touch_call[2] as Number,
                    touch_call[3] as Int,
                    touch_call[4] as Int,
                    touch_call[5],
                    touch_call[6],
                    touch_call[7] as Int,
                    touch_call[8] as Int,
                    (touch_call[9] as Double).toFloat(),
                    (touch_call[10] as Double).toFloat(),
                    touch_call[11] as Int,
                    touch_call[12] as Int,
                    touch_call[13] as Int,
                    touch_call[14] as Int,
                    (touch_call[15] as Number).toLong(),
                )

                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).f(touch_request)
                    (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "setDirection" -> {
                val directionRequest = arguments as Map<*, *>
                val viewId = directionRequest["id"] as Int
                val direction = directionRequest["direction"] as Int
                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).e(viewId, direction)
                    (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            "dispose" -> {
                val dispose_call = arguments as Map<*, *>
                val viewId = dispose_call["id"] as Int
                try {
                    (channel.c_2 as io.flutter.embedding.engine.systemchannels.m).q(viewId)
                    (result as io.flutter.embedding.engine.systemchannels.n).a(null)
                } catch (e: IllegalStateException) {
                    (result as io.flutter.embedding.engine.systemchannels.n).b("error", Log.getStackTraceString(e), null)
                }
            }
            else -> (result as io.flutter.embedding.engine.systemchannels.n).c()
        }
    }

    /**
     * Reads the elapsed-realtime offset while holding the lock on a.b, so that the flag a.c and
     * the value a.d are seen together. It stores the result in the source's L and then calls
     * A(true).
     */
    fun A() {
        val dashMediaSource = target as androidx.media3.exoplayer.dash.g
        val elapsedRealtimeOffset = synchronized(androidx.media3.exoplayer.util.a.b) {
            // When a.c is false the offset falls back to -9223372036854775807L, which is
            // Long.MIN_VALUE + 1.
            if (androidx.media3.exoplayer.util.a.c) {
                androidx.media3.exoplayer.util.a.d
            } else {
                -9223372036854775807L
            }
        }
        // L has to be assigned before A(true) runs, so that A sees the new offset.
        dashMediaSource.L = elapsedRealtimeOffset
        dashMediaSource.A(true)
    }

    /**
     * Takes no action for the given session; q below does the same.
     */
    fun B(session: androidx.media3.exoplayer.drm.e) {
    }

    override fun b(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * Answers false for every name.
     */
    fun C(name: String): Boolean {
        return false
    }

    fun q(session: androidx.media3.exoplayer.drm.e) {
    }

    override fun start() {
    }

    override fun shutdown() {
    }

    override fun flush() {
    }

    override fun j() {
    }

    /**
     * Always returns null.
     */
    fun u(): androidx.media3.decoder.b? {
        return null
    }

    /**
     * Returns the target itself, cast to drm.c.
     */
    fun w(): androidx.media3.exoplayer.drm.c {
        return target as androidx.media3.exoplayer.drm.c
    }

    /**
     * Returns the fixed UUID held in androidx.media3.common.h.a, whatever the target is.
     */
    fun x(): UUID {
        return androidx.media3.common.h.a
    }

    fun y(): Int {
        return 1
    }

    /**
     * Calls b(null) on the target, so the value passed on success is always null.
     */
    override fun onSuccess() {
        (target as com.google.android.gms.tasks.h<Any?>).b(null)
    }

    /**
     * The three inset values are copied into the layout's g, h_2 and i fields before e() is
     * called, so e works from the new values. The insets are returned unchanged, so they are not
     * consumed here.
     */
    override fun t(view: View, insets: s0): s0 {
        val snackbarLayout = target as com.google.android.material.snackbar.i
        snackbarLayout.g = insets.a()
        snackbarLayout.h_2 = insets.b()
        snackbarLayout.i = insets.c()
        snackbarLayout.e()
        return insets
    }

    /**
     * Builds the platform ContentInfo from the builder and wraps it twice before handing it back.
     */
    override fun build(): androidx.core.view.f {
        return androidx.core.view.f(com.payu.payuanalytics.analytics.network.a((target as ContentInfo.Builder).build()))
    }

    /**
     * Sets the link Uri on the ContentInfo.Builder through x.u; the Uri may be null.
     */
    override fun d(uri: Uri?) {
        androidx.core.app.x.u(target as ContentInfo.Builder, uri)
    }

    /**
     * Sets the flags on the ContentInfo.Builder through x.t.
     */
    override fun g(flags: Int) {
        androidx.core.app.x.t(target as ContentInfo.Builder, flags)
    }

    /**
     * Delivers a location result to a geolocator callback while holding the callback's lock. Only
     * the newest location, which is the last one in the list, is used. The success path runs only
     * when callback.c.h is set. Otherwise the error is logged, updates are stopped through
     * c_2.d(b_2), and the error callback, if there is one, receives errorWhileAcquiringPosition.
     */
    override fun f(o: Any) {
        val callback = o as com.baseflow.geolocator.location.b
        val result = target as LocationResult
        synchronized(callback) {
            if (callback.c.h != null) {
                val locations = result.locations
                val size = locations.size
                // If the list is empty or its last entry is null, the method returns quietly
                // without reporting an error.
                val location: Location? = if (size == 0) null else locations[size - 1] as Location?
                if (location == null) {
                    return
                }
                // Extras must be non-null before the altitude flag is written into them.
                if (location.extras == null) {
                    location.extras = Bundle.EMPTY
                }
                if (callback.a != null) {
                    location.extras!!.putBoolean("geolocator_use_mslAltitude", callback.a.b)
                }
                // d.a receives the location before h.a, the position-changed callback.
                callback.c.d.a(location)
                callback.c.h.a(location)
                return
            }
            Log.e("FlutterGeolocator", "LocationCallback was called with empty locationResult " +
                "or no positionChangedCallback was registered.")
            val locationClient = callback.c
            locationClient.c_2.d(locationClient.b_2)
            val errorCallback = callback.c.g
            if (errorCallback != null) {
                errorCallback.b(com.baseflow.geolocator.errors.b.errorWhileAcquiringPosition)
            }
        }
    }

    /**
     * Returns the current state of the flow; the cast fails if that value is not an a0.
     */
    fun v(): a0 {
        return (target as kotlinx.coroutines.flow.s).value as a0
    }

    /**
     * Replaces the flow's state with state, retrying until a(current, updated) accepts the pair.
     * This means a concurrent change forces the choice to be made again against the fresh value.
     */
    fun D(state: a0) {
        val flow = target as kotlinx.coroutines.flow.s
        var current: Any?
        var updated: Any?
        do {
            current = flow.value
            val currentState = current as a0?
            updated = currentState
            // A current value of S or b0.b is always replaced. A value of c is replaced only by a
            // newer state: with current.a = 3, a state with a = 5 wins, while one with a = 2
            // leaves 3 in place. A value of P is kept as it is, and anything else, null included,
            // throws F.
            if (currentState !is androidx.datastore.core.S && currentState != b0.b) {
                if (currentState !is androidx.datastore.core.c) {
                    if (currentState !is androidx.datastore.core.P) {
                        throw androidx.fragment.app.F()
                    }
                } else if (state.a > currentState.a) {
                    updated = state
                }
            } else {
                updated = state
            }

            // null values are stored as the flow's null marker
            val nullMarker = kotlinx.coroutines.flow.internal.l.a_3
            // The comparison and the swap work on the marker rather than on null, so both sides
            // are mapped the same way before the call.
            if (current == null) {
                current = nullMarker
            }
            if (updated == null) {
                updated = nullMarker
            }
        } while (!flow.a(current, updated))
    }

    /**
     * Removes only the scrambled "TXN_ID" entry. commit() writes synchronously, so the entry is
     * gone by the time the method returns.
     */
    override fun i() {
        val editor = (target as SharedPreferences).edit()
        editor.remove(s("TXN_ID"))
        editor.commit()
    }

    /**
     * All keys are scrambled with s and removed in a single commit; an empty array commits no
     * change.
     */
    override fun h(keys: Array<String>) {
        val editor = (target as SharedPreferences).edit()
        for (key in keys) {
            editor.remove(s(key))
        }
        editor.commit()
    }

    /**
     * Shows the offer-applied dialog for the current offer and payment option. The payable amount
     * is worked out from the SDK's payment amount plus any fee from n. Then one of three layouts
     * is chosen by which of the cashback and instant discounts are non-zero, the dialog notes when
     * the user's chosen offer is no longer in the offer map, and it closes itself after 15
     * seconds. Every view is dereferenced with !!, so each id has to exist in
     * offer_applied_layout.
     */
    fun o(selectedPaymentOption: PaymentOption?) {
        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        val context = target as Context
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.offer_applied_layout)
        // The dialog is 95% of the screen width and keeps its current height; a 1080-pixel screen
        // gives 1026 pixels.
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            if (attributes != null) {
                val height = attributes.height
                dialog.window?.setLayout(width, height)
            }
        }
        dialog.window?.setBackgroundDrawable(
            ViewUtils.getDrawable(
                context,
                R.drawable.payu_rounded_corner_white_inset,
            ),
        )
        val tvBestOffer = dialog.findViewById<TextView>(R.id.tvBestOffer)
        val tvPayableNow = dialog.findViewById<TextView>(R.id.tvPayableNow)
        val tvDiscountedAmt = dialog.findViewById<TextView>(R.id.tvDiscountedAmt)
        val tvPayableAmount = dialog.findViewById<TextView>(R.id.tvPayableAmount)
        val tvBestOfferDiscount = dialog.findViewById<TextView>(R.id.tvBestOfferDiscount)
        val tvBestOfferDiscountWithCashBack = dialog.findViewById<TextView>(R.id.tvBestOfferDiscountWithCashBack)
        val ivCloseIcon = dialog.findViewById<ImageView>(R.id.ivCloseIcon)
        val offerNotApplied = dialog.findViewById<TextView>(R.id.tvtOfferNotApplied)
        // The title changes to the apply text for a SKU offer whose map holds exactly one entry,
        // or for any offer that is not auto-applied.
        if ((selectedOfferInfo != null && selectedOfferInfo.isSkuOffer && selectedOfferInfo.offerMap?.size == 1) || (selectedOfferInfo != null && !selectedOfferInfo.isAutoApply)) {
            tvBestOffer!!.text = context.getString(R.string.payu_offer_apply)
        }
        val apiLayer = SdkUiInitializer.apiLayer
        val payuPaymentParams = apiLayer?.payUPaymentParams
        val amount = payuPaymentParams?.amount
        // postIGST begins as the raw payment amount, or null when the API layer or its amount is
        // missing; in that case n also returns null.
        var postIGST = if (amount != null) amount.toDouble() else null
        if (selectedPaymentOption != null) {
            var passAdditionalCharges = false
            // When the merchant passes the additional charge, the fee-combination branch is
            // skipped. The option's own charge and GST can still be added through the else-if
            // branch.
            if (Utils.isAdditionalChargePassedByMerchant()) {
                passAdditionalCharges = true
            }
            if (selectedPaymentOption.feeCombinations != null && !passAdditionalCharges) {
                val pair = CFManager.getCFandTaxAmountFromFeeComb(selectedPaymentOption.feeCombinations)
                // N = 14 sets bits 2, 4 and 8, so n ignores the charge, GST value and GST
                // percentage and uses only the merchant fee and GST taken from the fee
                // combination.
                postIGST = n(this, postIGST, null, null, null, pair?.first, pair?.second, 14)
            } else if (selectedPaymentOption.additionalCharge != null && selectedPaymentOption.additionalCharge != 0.0 && selectedPaymentOption.gstValue != null && selectedPaymentOption.gstValue != 0.0) {
                val gstPercentageValue = selectedPaymentOption.gstPercentageValue
                val gstValue = selectedPaymentOption.gstValue ?: 0.0
                // N = 48 sets bits 16 and 32, so n ignores the merchant values and uses the
                // option's charge, GST value and GST percentage.
                postIGST = n(this, postIGST, selectedPaymentOption.additionalCharge, gstValue, gstPercentageValue, null, null, 48)
            }
        }
        val dTotalCashbackDiscount = selectedOfferInfo?.totalCashbackDiscount ?: 0.0
        // Both discounts are non-zero: both are shown, the original amount is struck through, and
        // the discounted amount is shown.
        if (dTotalCashbackDiscount != 0.0 && (selectedOfferInfo?.totalInstantDiscount ?: 0.0) != 0.0) {
            tvBestOfferDiscountWithCashBack!!.text = context.getString(
                R.string.payu_cashback_with_instant_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount),
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount),
            )
            val payableAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
            tvPayableAmount!!.text = context.getString(
                R.string.payu_amount_text,
                Utils.getFormattedAmountValue(if (payableAmount != null) payableAmount.toDouble() else null),
            )
            // A non-zero EMI revised principal is shown as it is, as a raw Double string without
            // amount formatting, in place of the computed discounted amount.
            tvDiscountedAmt!!.text = if (InternalConfig.emiOfferInfo != null && InternalConfig.emiOfferInfo?.revisedPrincipalAmount != 0.0) {
                InternalConfig.emiOfferInfo?.revisedPrincipalAmount.toString()
            }
            else {
                context.getString(R.string.payu_amount_text, Utils.getFormattedAmountValue(if (postIGST != null) {
                    // The instant discount is taken off the fee-adjusted amount; for example
                    // 1018.0 minus an instant discount of 100.0 shows 918.0.
                    postIGST - (InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                }
                else {
                    null
                }))
            }
            tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvBestOfferDiscountWithCashBack.visibility = View.VISIBLE
            tvDiscountedAmt.visibility = View.VISIBLE
            tvPayableAmount.visibility = View.VISIBLE
        }
        else if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) == 0.0) {
            // No discount of either kind: the text names the bank of the selected option, and both
            // the amount and the discount views are hidden.
            if ((selectedOfferInfo?.totalInstantDiscount ?: 0.0) == 0.0) {
                if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) == 0.0) {
                    tvPayableNow!!.text = context.getString(R.string.you_will_get_best_cashback_on, selectedPaymentOption?.bankName)
                    try {
                        tvPayableAmount!!.typeface = androidx.core.content.res.p.a(context, R.font.roboto_medium)
                    }
                    catch (e: Exception) {
                        androidx.media3.exoplayer.mediacodec.w.l(e, StringBuilder("Exception "), "OfferAppliedDialog")
                    }
                    tvPayableAmount!!.visibility = View.GONE
                    tvBestOfferDiscount!!.visibility = View.GONE
                }
            }
            else {
                // Instant discount only: the discount, the struck-through original amount and the
                // discounted amount all become visible.
                tvBestOfferDiscount!!.visibility = View.VISIBLE
                tvDiscountedAmt!!.visibility = View.VISIBLE
                tvPayableAmount!!.visibility = View.VISIBLE
                tvBestOfferDiscount.text = context.getString(
                    R.string.payu_offer_discount_text,
                    Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount),
                )
                tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                val payableAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                tvPayableAmount.text = context.getString(
                    R.string.payu_amount_text,
                    Utils.getFormattedAmountValue(if (payableAmount != null) payableAmount.toDouble() else null),
                )
                tvDiscountedAmt.text = if (InternalConfig.emiOfferInfo != null && InternalConfig.emiOfferInfo?.revisedPrincipalAmount != 0.0) {
                    InternalConfig.emiOfferInfo?.revisedPrincipalAmount.toString()
                }
                else {
                    context.getString(R.string.payu_amount_text, Utils.getFormattedAmountValue(if (postIGST != null) {
                        postIGST - (InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                    }
                    else { null }))
                }
            }
        }
        else {
            // Cashback only: the cashback amount is shown both as the payable line and as the
            // discount line.
            tvPayableNow!!.text = context.getString(R.string.payu_cashback_received)
            try {
                tvPayableAmount!!.typeface = androidx.core.content.res.p.a(context, R.font.roboto_medium)
            }
            catch (e: Exception) {
                androidx.media3.exoplayer.mediacodec.w.l(e, StringBuilder("Exception "), "OfferAppliedDialog")
            }
            tvPayableAmount!!.visibility = View.VISIBLE
            tvPayableAmount.text = context.getString(
                R.string.payu_amount_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount),
            )
            tvBestOfferDiscount!!.visibility = View.VISIBLE
            tvBestOfferDiscount.text = context.getString(
                R.string.payu_offer_discount_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount),
            )
        }
        val userSelectedOfferInfo = InternalConfig.userSelectedOfferInfo
        // SKU offers are looked up by offerKey followed by the SKU id, and other offers by
        // offerKey alone.
        val offerKey = if (userSelectedOfferInfo != null && userSelectedOfferInfo.isSkuOffer) {
            InternalConfig.userSelectedOfferInfo?.offerKey + InternalConfig.userSelectedOfferInfo?.sku?.skuId
        }
        else {
            InternalConfig.userSelectedOfferInfo?.offerKey
        }
        // When the user picked an offer that is not in the selected offer's map (or the map is
        // null), the pick is cleared and the dialog reports that a better offer was found.
        if (InternalConfig.userSelectedOfferInfo != null) {
            val offerMap = selectedOfferInfo?.offerMap
            val offerInfo = if (offerMap != null) {
                (offerMap as Map<String?, OfferInfo?>)[offerKey]
            }
            else {
                null
            }
            if (offerInfo == null) {
                InternalConfig.userSelectedOfferInfo = null
                offerNotApplied!!.visibility = View.VISIBLE
                tvBestOffer!!.text = context.getText(R.string.payu_better_offer_found)
            }
        }
        dialog.show()
        ivCloseIcon!!.setOnClickListener { dialog.dismiss() }
        // Posts an automatic dismiss after 15000 ms on the title view, and ignores any exception
        // that dismiss throws at that point.
        tvBestOffer!!.postDelayed( {
            try {
                dialog.dismiss()
            }
            catch (e: Exception) {
            }
        }, 15000L)
    }

    /**
     * Kind 24 puts the image on the fragment's w view; every other kind posts the details into the
     * view model's E holder instead.
     */
    override fun onImageGenerated(details: ImageDetails) {
        when (kind) {
            24 -> ImageViewUtils.setImage((target as com.payu.ui.view.fragments.olw.d).w, details)
            else -> (target as com.payu.ui.viewmodel.p).E.setValue(details)
        }
    }

    /**
     * Kind 0 treats target as the app delegate F and closes the panel that owns the menu. Every
     * other kind treats target as a presenter, calls c(false) on the root of menu.z when the menu
     * is a G, and then passes the close on to the presenter's callback e when one is set.
     */
    override fun c(menu: androidx.appcompat.view.menu.n, allMenusAreClosing: Boolean) {
        when (kind) {
            0 -> {
                val delegate = target as F
                var closedMenu: androidx.appcompat.view.menu.n = menu
                // The panel is looked up through the root menu, because panels in L store the
                // top-level menu in h, and a submenu is never its own root.
                val rootMenu: androidx.appcompat.view.menu.n = menu.k()
                val isSubMenu = rootMenu !== closedMenu
                if (isSubMenu) {
                    closedMenu = rootMenu
                }

                val panels = delegate.L
                val panelCount = if (panels != null) panels.size else 0

                var panel: D? = null
                // Linear scan of L; when no panel's h matches, nothing happens.
                for (index in 0 until panelCount) {
                    val candidate: D? = panels!![index]
                    if (candidate != null && candidate.h === closedMenu) {
                        panel = candidate
                        break
                    }
                }

                if (panel != null) {
                    // Closing a submenu first reports the panel through q with its root menu, and
                    // then closes the panel with true whatever allMenusAreClosing says.
                    if (isSubMenu) {
                        delegate.q(panel.a, panel, rootMenu)
                        delegate.t(panel, true)
                    } else {
                        delegate.t(panel, allMenusAreClosing)
                    }
                }
            }
            else -> {
                // Here G's z is the menu that the submenu belongs to.
                if (menu is G) {
                    menu.z.k().c(false)
                }

                // Without a callback, closing the menu does nothing further.
                val callback: androidx.appcompat.view.menu.z? = (target as androidx.appcompat.widget.j).e
                if (callback != null) {
                    callback.c(menu, allMenusAreClosing)
                }
            }
        }
    }

    /**
     * Kind 0 always answers true. It tells the window callback that a menu opened only when the
     * menu is its own root, F is set and Q is clear. Other kinds answer false for the presenter's
     * own menu c, otherwise whatever callback e returns, and false when there is no callback.
     */
    override fun l(subMenu: androidx.appcompat.view.menu.n): Boolean {
        when (kind) {
            0 -> {
                val delegate = target as F
                // Submenus, and delegates with F unset, are accepted without any notification.
                if (subMenu !== subMenu.k() || !delegate.F) {
                    return true
                }
                val callback: Window.Callback? = delegate.l_2.callback
                if (callback != null && !delegate.Q) {
                    callback.onMenuOpened(108, subMenu)
                }
                return true
            }
            else -> {
                val presenter = target as androidx.appcompat.widget.j
                var processed = false
                if (subMenu !== presenter.c) {
                    val callback = presenter.e
                    if (callback != null) {
                        processed = callback.l(subMenu)
                    }
                }
                return processed
            }
        }
    }

    // Retries an APDU when the card answers with status word 6C or 61.
    @Throws(androidx.media3.exoplayer.dash.a::class)
    fun p(command: ByteArray): ByteArray? {
        // Sends the APDU once. Only a single follow-up is made, and whatever comes back from it is
        // returned without checking its status again.
        val transceiver = target as com.google.firebase.platforminfo.c
        val response = transceiver.e(command)
        if (com.payu.nfc.utils.e.b(response, com.payu.nfc.enums.c.SW_6C)) {
            // The caller's command array is changed in place: its last byte becomes the length
            // carried in the last byte of the 6C response, and then it is sent again.
            command[command.size - 1] = response[response.size - 1]
            return transceiver.e(command)
        } else if (com.payu.nfc.utils.e.b(response, com.payu.nfc.enums.c.SW_61)) {
            // For 61, a five-byte GET RESPONSE command is sent whose last byte is the length
            // reported at the end of the response. Both response and command must be non-empty.
            val modifiedApdu = byteArrayOf(0x00, 0xC0.toByte(), 0x00, 0x00, response[response.size - 1])
            return transceiver.e(modifiedApdu)
        } else {
            // Any other status word returns the first response unchanged, status bytes included.
            return response
        }
    }

    // Reads the payload of a binary element from the Matroska input.
    @Throws(
        androidx.media3.common.I::class,
        androidx.media3.datasource.C::class,
        androidx.media3.datasource.a::class,
        androidx.media3.datasource.d::class,
        androidx.media3.datasource.r::class,
        androidx.media3.datasource.u::class,
        androidx.media3.datasource.y::class,
        EOFException::class,
    )
    /**
     * Consumes the payload of one binary element and stores it on the extractor. Ids 161 and 163
     * run as a state machine held in I_2 (0 reads the track number, 1 parses the block header and
     * lace sizes, 2 reads samples), so a block can be resumed across calls. The other ids copy
     * bytes into the current track or skip them, and any id not listed throws.
     */
    fun r(id: Int, contentSize: Int, input: androidx.media3.extractor.q) {
        val extractor = target as androidx.media3.extractor.mkv.d
        val varintReader = extractor.b_2
        val tracks = extractor.c
        val seekEntryIdBytes = extractor.k
        val scratch = extractor.i
        if (id == 161 || id == 163) {
            // State 0: the track number is read as a variable-length integer into O, and P holds
            // varintReader.c, which is later subtracted from contentSize as bytes already
            // consumed.
            if (extractor.I_2 == 0) {
                extractor.O = varintReader.b(input, false, true, 8).toInt()
                extractor.P = varintReader.c
                extractor.K = -9223372036854775807L
                extractor.I_2 = 1
                scratch.D(0)
            }
            // Blocks for unknown tracks are skipped, with the bytes already consumed taken off,
            // and the state returns to 0 so that the next block starts fresh.
            val track = tracks.get(extractor.O) as androidx.media3.extractor.mkv.c?
            if (track == null) {
                input.v(contentSize - extractor.P)
                extractor.I_2 = 0
                return
            }
            // the track output must already be set up
            java.util.Objects.requireNonNull(track.Y)
            // State 1: byte 2 of the header carries the flags, and bits 1 and 2 give the lacing
            // type. For example 0x00 gives 0 (none), 0x02 gives 1, 0x04 gives 2 and 0x06 gives 3.
            if (extractor.I_2 == 1) {
                extractor.k(input, 3)
                val lacing = (scratch.a_3[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    // Without lacing there is one sample holding everything after the track number
                    // and the three header bytes (a two-byte timecode and a flags byte).
                    extractor.M = 1
                    var sizes: IntArray? = extractor.N_2
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // The sizes array is reused between blocks and only reallocated when it is
                        // too small, growing to at least double its length.
                        sizes = IntArray(maxOf(sizes.size * 2, 1))
                    }
                    extractor.N_2 = sizes
                    sizes[0] = contentSize - extractor.P - 3
                } else {
                    extractor.k(input, 4)
                    // Header byte 3 stores the sample count minus one, so a value of 2 means three
                    // samples.
                    val sampleCount = (scratch.a_3[3].toInt() and 0xff) + 1
                    extractor.M = sampleCount
                    var sizes: IntArray? = extractor.N_2
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(maxOf(sizes.size * 2, sampleCount))
                    }
                    extractor.N_2 = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            // Each size except the last is the sum of bytes up to and including
                            // the first byte below 255: the bytes 255, 255, 10 give 520.
                            // headerSize advances one byte for each byte read.
                            while (sampleIndex < extractor.M - 1) {
                                extractor.N_2[sampleIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    extractor.k(input, next)
                                    val byteValue = scratch.a_3[headerSize].toInt() and 0xff
                                    extractor.N_2[sampleIndex] += byteValue
                                    headerSize = next
                                    if (byteValue != 255) {
                                        totalSize += extractor.N_2[sampleIndex]
                                        sampleIndex++
                                        break
                                    }
                                }
                            }
                            // The last sample takes whatever remains after the header, the track
                            // number and the sizes of the earlier samples.
                            extractor.N_2[extractor.M - 1] = contentSize - extractor.P - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw androidx.media3.common.I.a(null, "Unexpected lacing value: $lacing")
                            }
                            // EBML lacing
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            // The first size is read as an unsigned varint; each later one is a
                            // signed difference from the previous size. The position of the first
                            // set bit in the leading byte gives the length of the varint.
                            while (sampleIndex < extractor.M - 1) {
                                extractor.N_2[sampleIndex] = 0
                                var offset = headerSize + 1
                                extractor.k(input, offset)
                                // A zero leading byte has no length marker bit, so the size cannot
                                // be parsed.
                                if (scratch.a_3[headerSize].toInt() == 0) {
                                    throw androidx.media3.common.I.a(null, "No valid varint length mask found")
                                }
                                var readValue = 0L
                                var end = offset
                                for (bit in 0 until 8) {
                                    val lengthMask = 1 shl (7 - bit)
                                    if ((scratch.a_3[headerSize].toInt() and lengthMask) == 0) {
                                        continue
                                    }
                                    end = offset + bit
                                    extractor.k(input, end)
                                    readValue = (scratch.a_3[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                    while (offset < end) {
                                        readValue = (readValue shl 8) or (scratch.a_3[offset].toInt() and 0xff).toLong()
                                        offset++
                                    }
                                    if (sampleIndex > 0) {
                                        // The difference is made signed by subtracting 2^(7*bit+6)
                                        // - 1. A one-byte 0x81 reads as 1, minus 63, giving -62,
                                        // which is then added to the previous size.
                                        readValue -= (1L shl (bit * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The value must fit in an Int before it is converted and added to
                                // the previous size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw androidx.media3.common.I.a(null, "EBML lacing sample size out of range.")
                                }
                                var sampleSize = readValue.toInt()
                                val laceSizes = extractor.N_2
                                if (sampleIndex != 0) {
                                    sampleSize += laceSizes[sampleIndex - 1]
                                }
                                laceSizes[sampleIndex] = sampleSize
                                totalSize += sampleSize
                                sampleIndex++
                                headerSize = end
                            }
                            extractor.N_2[extractor.M - 1] = contentSize - extractor.P - headerSize - totalSize
                        }
                    } else {
                        // fixed-size lacing
                        val laceDataSize = contentSize - extractor.P - 4
                        val count = extractor.M
                        // Each sample gets an equal share, rounded down: contentSize 305 with P =
                        // 1 leaves 300 bytes, so three samples get 100 each.
                        Arrays.fill(sizes, 0, count, laceDataSize / count)
                    }
                }
                // The timecode is big-endian across bytes 0 and 1. Byte 0 is not masked, so it is
                // sign-extended: 0xFF 0xF6 gives -10. The value is scaled by m and offset by D,
                // which z sets from element 231.
                val timecode = (scratch.a_3[1].toInt() and 0xff) or (scratch.a_3[0].toInt() shl 8)
                extractor.J = extractor.m(timecode.toLong()) + extractor.D
                // Q is 1 when track.d equals 2, or when the top bit of the flags byte is set on an
                // id 163 block.
                extractor.Q = if (track.d == 2 || (id == 163 && (scratch.a_3[2].toInt() and 0x80) == 128)) 1 else 0
                extractor.I_2 = 2
                extractor.L = 0
            }
            // Id 163 writes every sample immediately, each timed at J plus L * track.e / 1000;
            // with track.e = 20000 the third sample (L = 2) lands 40 after J. The state then goes
            // back to 0.
            if (id == 163) {
                while (extractor.L < extractor.M) {
                    val written = extractor.n(input, track, extractor.N_2[extractor.L], false)
                    extractor.e(track, extractor.L * track.e / 1000 + extractor.J, extractor.Q, written, 0)
                    extractor.L++
                }
                extractor.I_2 = 0
                return
            }
            // Id 161 only reads the samples, storing in each slot whatever n returns. It leaves
            // the state at 2, and that state is what id 165 requires.
            while (extractor.L < extractor.M) {
                val index = extractor.L
                val sizes = extractor.N_2
                sizes[index] = extractor.n(input, track, sizes[index], true)
                extractor.L++
            }
            return
        }
        when (id) {
            165 -> {
                // Id 165 is handled only while a block read through id 161 is still in state 2; in
                // any other state the method returns without consuming the payload.
                if (extractor.I_2 != 2) {
                    return
                }
                val track = tracks.get(extractor.O) as androidx.media3.extractor.mkv.c
                val blockAdditionalData = extractor.p
                // Only when R is 4 and the track codec is "V_VP9" is the data kept in p; otherwise
                // it is skipped.
                if (extractor.R == 4 && "V_VP9" == track.b) {
                    blockAdditionalData.D(contentSize)
                    input.readFully(blockAdditionalData.a_3, 0, contentSize)
                    return
                }
                input.v(contentSize)
            }
            16877 -> {
                extractor.d(id)
                val track = extractor.w
                val codecTag = track.g
                // Only two codec tag values keep this payload in O; for any other track the
                // payload is skipped.
                if (codecTag != 1685485123 && codecTag != 1685480259) {
                    input.v(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                track.O = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                extractor.d(id)
                val bytes = ByteArray(contentSize)
                extractor.w.i = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                // Unlike its neighbours, this case reads the bytes before calling d(id).
                extractor.d(id)
                extractor.w.j = androidx.media3.extractor.G(1, bytes, 0, 0)
            }
            21419 -> {
                Arrays.fill(seekEntryIdBytes.a_3, 0.toByte())
                // The payload is right-aligned in a zeroed four-byte buffer, so it can be at most
                // four bytes long: 0x12 0x34 becomes 00 00 12 34 before it is read back as an
                // integer into y.
                input.readFully(seekEntryIdBytes.a_3, 4 - contentSize, contentSize)
                seekEntryIdBytes.G(0)
                extractor.y = seekEntryIdBytes.w().toInt()
            }
            25506 -> {
                extractor.d(id)
                val bytes = ByteArray(contentSize)
                extractor.w.k = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                extractor.d(id)
                val bytes = ByteArray(contentSize)
                extractor.w.w = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw androidx.media3.common.I.a(null, "Unexpected id: $id")
        }
    }

    // Applies an unsigned-integer element value to the Matroska extractor state.
    @Throws(androidx.media3.common.I::class)
    fun z(id: Int, value: Long) {
        // Ids that describe the current track call d(id) first and then write a field of w. Ids
        // that describe unsupported encodings or versions throw with their name, and a few ids set
        // extractor-level fields directly.
        val extractor = target as androidx.media3.extractor.mkv.d
        when (id) {
            20529 -> if (value != 0L) {
                throw androidx.media3.common.I.a(null, "ContentEncodingOrder $value not supported")
            }
            20530 -> if (value != 1L) {
                throw androidx.media3.common.I.a(null, "ContentEncodingScope $value not supported")
            }
            131 -> {
                extractor.d(id)
                extractor.w.d = value.toInt()
            }
            136 -> {
                extractor.d(id)
                extractor.w.W = value == 1L
            }
            // Both K and D (id 231) are passed through m before they are stored, unlike T and t,
            // which keep the raw value.
            155 -> extractor.K = extractor.m(value)
            159 -> {
                extractor.d(id)
                extractor.w.P = value.toInt()
            }
            176 -> {
                extractor.d(id)
                extractor.w.m = value.toInt()
            }
            179 -> {
                extractor.a(id)
                extractor.E.e(extractor.m(value))
            }
            186 -> {
                extractor.d(id)
                extractor.w.n = value.toInt()
            }
            215 -> {
                extractor.d(id)
                extractor.w.c = value.toInt()
            }
            231 -> extractor.D = extractor.m(value)
            238 -> extractor.R = value.toInt()
            // Only the first occurrence is used: G blocks every later one.
            241 -> if (!extractor.G) {
                extractor.a(id)
                extractor.F.e(value)
                extractor.G = true
            }
            // S becomes true for any value, including 0.
            251 -> extractor.S = true
            16871 -> {
                extractor.d(id)
                extractor.w.g = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw androidx.media3.common.I.a(null, "ContentCompAlgo $value not supported")
            }
            17029 -> if (value < 1L || value > 2L) {
                throw androidx.media3.common.I.a(null, "DocTypeReadVersion $value not supported")
            }
            17143 -> if (value != 1L) {
                throw androidx.media3.common.I.a(null, "EBMLReadVersion $value not supported")
            }
            18401 -> if (value != 5L) {
                throw androidx.media3.common.I.a(null, "ContentEncAlgo $value not supported")
            }
            18408 -> if (value != 1L) {
                throw androidx.media3.common.I.a(null, "AESSettingsCipherMode $value not supported")
            }
            // The value is stored relative to s, so z holds an absolute position.
            21420 -> extractor.z = value + extractor.s
            21432 -> {
                val mode = value.toInt()
                extractor.d(id)
                // Maps 0→0, 1→2, 3→1 and 15→3; any other value leaves x as it was.
                when (mode) {
                    0 -> extractor.w.x = 0
                    1 -> extractor.w.x = 2
                    3 -> extractor.w.x = 1
                    15 -> extractor.w.x = 3
                }
            }
            21680 -> {
                extractor.d(id)
                extractor.w.p = value.toInt()
            }
            21682 -> {
                extractor.d(id)
                extractor.w.r = value.toInt()
            }
            21690 -> {
                extractor.d(id)
                extractor.w.q = value.toInt()
            }
            21930 -> {
                extractor.d(id)
                extractor.w.V = value == 1L
            }
            21938 -> {
                extractor.d(id)
                val track = extractor.w
                track.y = true
                track.o = value.toInt()
            }
            21998 -> {
                extractor.d(id)
                extractor.w.f = value.toInt()
            }
            22186 -> {
                extractor.d(id)
                extractor.w.S = value
            }
            22203 -> {
                extractor.d(id)
                extractor.w.T = value
            }
            25188 -> {
                extractor.d(id)
                extractor.w.Q = value.toInt()
            }
            30114 -> extractor.T = value
            30321 -> {
                extractor.d(id)
                when (value.toInt()) {
                    0 -> extractor.w.s = 0
                    1 -> extractor.w.s = 1
                    2 -> extractor.w.s = 2
                    3 -> extractor.w.s = 3
                }
            }
            2352003 -> {
                extractor.d(id)
                extractor.w.e = value.toInt()
            }
            2807729 -> extractor.t = value
            21945 -> {
                extractor.d(id)
                // Swaps the codes, so 1 is stored as 2 and 2 as 1; other values leave B unchanged.
                when (value.toInt()) {
                    1 -> extractor.w.B = 2
                    2 -> extractor.w.B = 1
                }
            }
            21946 -> {
                extractor.d(id)
                // A return of -1 from the mapping means there is no match, and A keeps its current
                // value.
                val colorTransfer = androidx.media3.common.i.g(value.toInt())
                if (colorTransfer != -1) {
                    extractor.w.A = colorTransfer
                }
            }
            // y is set even when the mapping returns -1 and z stays unchanged, just as id 21938
            // does.
            21947 -> {
                extractor.d(id)
                extractor.w.y = true
                val colorSpace = androidx.media3.common.i.f(value.toInt())
                if (colorSpace != -1) {
                    extractor.w.z = colorSpace
                }
            }
            21948 -> {
                extractor.d(id)
                extractor.w.C = value.toInt()
            }
            21949 -> {
                extractor.d(id)
                extractor.w.D = value.toInt()
            }
        }
    }

    companion object {
        // Base64-encodes the value and moves its first two characters behind the reversed rest.
        @JvmStatic
        fun s(value: String): String {
            val encoded = Base64.encodeToString(value.toByteArray(), 8)
            return if (encoded.length < 3) {
                encoded
            } else {
                StringBuilder().append(encoded.substring(2)).reverse()
                    .append(encoded.substring(0, 2)).toString()
            }
        }

        // Adds convenience fee and GST to the amount; bits of N mark arguments left at their defaults.
        @JvmStatic
        fun n(
            handler: E,
            postIGST: Double?,
            additionalCharges: Double?,
            gstValue: Double?,
            gstPercentageValue: Double?,
            merchantCDFeeCharge: Double?,
            merchantGSTValue: Double?,
            N: Int,
        ): Double? {
            // A set bit in N discards the matching argument: 2 for the charge, 4 for the GST
            // value, 8 for the GST percentage, 16 for the merchant fee and 32 for the merchant
            // GST. No bit removes postIGST, which is always used.
            val mAdditionalCharges =
                if (N and 2 == 0) additionalCharges else null
            val mgstValue =
                if (N and 4 == 0) gstValue else null
            val mGstPercentageValue =
                if (N and 8 == 0) gstPercentageValue else null
            val mMerchantCDFeeCharge =
                if (N and 16 == 0) merchantCDFeeCharge else null
            val mMerchantGSTValue =
                if (N and 32 == 0) merchantGSTValue else null
            // A fee is added only when the merchant fee and GST are both present, or when the
            // charge is non-zero; otherwise postIGST comes back unchanged.
            if (mMerchantCDFeeCharge != null && mMerchantGSTValue != null || mAdditionalCharges != null && mAdditionalCharges != 0.0) {
                var amountToShowOnPaymentState = mAdditionalCharges.toString()
                var cdFeeChargeWithoutGST: String
                // With a GST percentage, the fee without GST is the charge minus a non-zero GST
                // value, or the charge divided by (1 + percent / 100). A charge of 118 at 18%
                // gives 100, and the GST is then 118 - 100 = 18.
                if (mGstPercentageValue != null && mGstPercentageValue != 0.0) {
                    cdFeeChargeWithoutGST =
                        (if (mgstValue != null && !mgstValue.equals(0.0)) {
                            if (mAdditionalCharges != null) mAdditionalCharges - mgstValue else null
                        } else {
                            (mAdditionalCharges ?: 0.0) / (mGstPercentageValue / 100 + 1)
                        })?.toString() ?: "0.0"
                } else {
                    cdFeeChargeWithoutGST = amountToShowOnPaymentState
                }
                // Without a percentage, the GST is the given GST value, or "0.0" when there is
                // none.
                var totalGSTValue =
                    if (mGstPercentageValue != null && mGstPercentageValue != 0.0) {
                        (if (mAdditionalCharges != null) mAdditionalCharges - cdFeeChargeWithoutGST.toDouble() else null).toString()
                    } else {
                        mgstValue?.toString() ?: "0.0"
                    }
                val merchantCDFee = mMerchantCDFeeCharge?.toString() ?: "0.0"
                val merchantGST = mMerchantGSTValue?.toString() ?: "0.0"
                // With no charge, the merchant values are used in place of both parts. For N = 14,
                // a fee of 20 and GST of 3.6 end up as the two parts.
                if (mAdditionalCharges == null || mAdditionalCharges == 0.0) {
                    cdFeeChargeWithoutGST = merchantCDFee
                }
                if (mAdditionalCharges == null || mAdditionalCharges == 0.0) {
                    totalGSTValue = merchantGST
                }
                // Unless the percentage is exactly 0, the displayed amount is rebuilt as fee plus
                // GST, for example 100 + 18 = 118.
                if (mGstPercentageValue == null || mGstPercentageValue != 0.0) {
                    amountToShowOnPaymentState = cdFeeChargeWithoutGST.toDoubleOrNull()?.let {
                        it + (totalGSTValue.toDoubleOrNull() ?: 0.0)
                    }?.toString() ?: mAdditionalCharges.toString()
                }
                // The total is postIGST plus the fee without GST plus the GST: 1000 with 100 and
                // 18 gives 1118, and 1000 with the merchant's 20 and 3.6 gives 1023.6.
                val total = if (postIGST != null) {
                    val withFee = postIGST + (cdFeeChargeWithoutGST.toDoubleOrNull() ?: amountToShowOnPaymentState.toDouble())
                    totalGSTValue.toDouble() + withFee
                } else {
                    null
                }
                if (total != null) {
                    return total
                }
            }
            // Reached when no fee applies; a null postIGST is returned as null.
            return postIGST
        }
    }
}
