package androidx.appcompat.app

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.media.AudioAttributes
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.D1
import androidx.appcompat.widget.d0
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import androidx.media3.exoplayer.source.b0

import com.cashfree.pg.core.api.CFTheme
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.india.Model.e0
import com.payu.otpparser.OtpCallback
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.viewmodel.z0

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import java.net.BindException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicBoolean

import listeners.ListenerRegistration

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance plays one role chosen by kind, and target holds the object that role works on.
 * Every method casts target to the type its role needs, so calling a method of another role
 * throws ClassCastException.
 */
open class S : androidx.appcompat.view.menu.l, d0, androidx.media3.exoplayer.upstream.j, b0,
    androidx.media3.extractor.text.d, com.google.android.gms.common.api.internal.j,
    com.google.firebase.database.core.utilities.e, OnFetchImageListener, OtpCallback, io.flutter.plugin.common.p,
    io.flutter.plugin.common.f {

    /**
     * Set once by a constructor and never changed. g, u, w, onImageGenerated and onMethodCall
     * branch on it; every other method ignores it and relies only on the runtime type of target.
     */
    @JvmField
    val kind: Int

    /**
     * The only mutable state. Each constructor fills it with the object its role needs, except the
     * (kind, flag) constructor, which leaves it null; since it is a public var, callers may also
     * assign it later.
     */
    @JvmField
    var target: Any? = null

    /**
     * flag is not read; kind is stored and target stays null until someone assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 11 takes the helper's own target and casts it to q, so a helper holding any other type
     * makes construction throw ClassCastException.
     */
    constructor(networkHelper: com.payu.payuanalytics.analytics.network.a) {
        this.kind = 11
        this.target = networkHelper.target as com.google.android.gms.internal.play_billing.q
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 12 keeps the image view as target and tints it right away. Color.parseColor throws
     * IllegalArgumentException for a theme color it can't parse, so construction fails in that
     * case.
     */
    constructor(imageView: AppCompatImageView, theme: CFTheme) {
        this.kind = 12
        this.target = imageView
        val colors = intArrayOf(Color.parseColor(theme.getPrimaryTextColor()), -1)
        // States and colors are matched by index: the theme color applies while the view is
        // enabled, and the value -1 applies otherwise, because a negative attribute in a
        // ColorStateList state means that state is absent.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        androidx.core.widget.g.c(imageView, ColorStateList(states, colors))
    }

    /**
     * Kind 3 keeps a fresh AtomicBoolean with the given starting value.
     */
    constructor(initialValue: Boolean) {
        this.kind = 3
        this.target = AtomicBoolean(initialValue)
    }

    constructor(bundle: Bundle?) {
        this.kind = 20
        if (bundle == null) {
            throw NullPointerException("data")
        }
        this.target = Bundle(bundle)
    }

    /**
     * Kind 4 starts an AudioAttributes.Builder for R, S and s; kind 6 stores a d built from fixed
     * arguments; every other kind stores an accessibility object wrapping this instance, choosing
     * m on API 26 and newer and l below that.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                this.target = AudioAttributes.Builder()
            }
            6 -> {
                this.target = androidx.media3.exoplayer.hls.d(5, 1.0f, false)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = androidx.core.view.accessibility.m(this)
                } else {
                    this.target = androidx.core.view.accessibility.l(this)
                }
            }
        }
    }

    /**
     * Kind 18 keeps the field and makes it accessible at once, so later reflective reads through
     * target need no further setup.
     */
    constructor(field: Field) {
        this.kind = 18
        this.target = field
        field.isAccessible = true
    }

    /**
     * True when the value is exactly "1" or, through Boolean.parseBoolean, "true" in any letter
     * case. A missing key gives null, which parseBoolean treats as false; for example "TRUE" gives
     * true and "yes" gives false.
     */
    fun A(key: String): Boolean {
        val value = I(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Gives null both for a missing or empty value and for text that is not an int, so callers
     * can't tell those cases apart. For example "12" gives 12, while "1.5" logs a warning and
     * gives null; the logged key has its "gcm.n." prefix removed by T.
     */
    fun B(key: String): Int? {
        val value = I(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + T(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * Same shape as B but for JSON arrays: empty or missing gives null without a log, and text
     * that is not an array, including a JSON object, is logged as malformed and gives null.
     */
    fun C(key: String): JSONArray? {
        val value = I(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + T(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Expects a three-element array under "gcm.n.light_settings": a color string, then two numbers
     * read with optInt, which gives 0 for entries that aren't numbers. For example ["#FF0000",
     * 100, 200] gives the parsed color, 100 and 200. Any other length, an unparseable color, or a
     * color equal to -16777216 is logged and gives null.
     */
    fun D(): IntArray? {
        val jsonArray = C("gcm.n.light_settings") ?: return null
        val settings = IntArray(3)
        try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // Color.parseColor throws IllegalArgumentException for an unknown color string; the
            // second catch turns that into a log line and a null result.
            val parseColor = Color.parseColor(jsonArray.optString(0))
            if (parseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = parseColor
            settings[1] = jsonArray.optInt(1)
            settings[2] = jsonArray.optInt(2)
            return settings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.message + ". Skipping setting LightSettings")
        }
        return null
    }

    /**
     * Builds format arguments from the array under key + "_loc_args". Each element is read with
     * optString, so numbers become text; an empty array gives a zero-length array rather than
     * null.
     */
    fun E(key: String): Array<out Any?>? {
        val jsonArray = C("${key}_loc_args") ?: return null
        val length = jsonArray.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            args[i] = jsonArray.optString(i)
        }
        return args
    }

    fun F(key: String): String? {
        return I("${key}_loc_key")
    }

    /**
     * Same rules as B, but parses "gcm.n.event_time" as a long, so values beyond the int range
     * still parse.
     */
    fun G(): Long? {
        val value = I("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + T("gcm.n.event_time") + "(" + value + ") into a long")
                return null
            }
        }
        return null
    }

    /**
     * Resolution order: a non-empty literal value under key wins; otherwise the _loc_key value
     * names a string resource in packageName, formatted with the _loc_args values when present.
     * Gives null when neither exists, when no resource has that name, or when the format needs
     * more arguments than were supplied.
     */
    fun H(resources: Resources, packageName: String?, key: String): String? {
        val value = I(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = F(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource with that name exists in the package,
        // which is checked next.
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        if (identifier == 0) {
            Log.w("NotificationParams", T(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        // Without _loc_args the resource text is returned as stored, with no formatting applied.
        val locArgs = E(key) ?: return resources.getString(identifier)
        return try {
            resources.getString(identifier, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + T(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e)
            null
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present
    fun I(requestedKey: String): String? {
        // target must be a Bundle, so this works only on instances built from a Bundle
        // (kind == 20).
        val bundle = target as Bundle
        // Example: when "gcm.n.title" is absent but "gcm.notification.title" is present, the
        // second key is read; when both are absent the original key is read and the result is
        // null. Keys that don't start with "gcm.n." are always read as given.
        val key = if (!bundle.containsKey(requestedKey) && requestedKey.startsWith("gcm.n.")) {
            val alternateKey = if (requestedKey.startsWith("gcm.n.")) {
                requestedKey.replace("gcm.n.", "gcm.notification.")
            } else {
                requestedKey
            }
            if (bundle.containsKey(alternateKey)) {
                alternateKey
            } else {
                requestedKey
            }
        } else {
            requestedKey
        }
        // Bundle.getString gives null both for a missing key and for a value stored under a
        // non-String type.
        return bundle.getString(key)
    }

    /**
     * Reads "gcm.n.vibrate_timings" and needs at least two entries, so an empty or one-element
     * array is logged and skipped. Entries go through optLong, so a non-number becomes 0 instead
     * of failing; for example [0, 200, 100] gives 0, 200 and 100.
     */
    fun J(): LongArray? {
        val jsonArray = C("gcm.n.vibrate_timings") ?: return null
        return try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jsonArray.length()
            val timings = LongArray(length)
            for (i in 0 until length) {
                timings[i] = jsonArray.optLong(i)
            }
            timings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.")
            null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.")
            null
        }
    }

    /**
     * Failure report for the RTSP period in target: a failure of type u while v_2 is false is
     * handed to the static s.d and not stored; any other failure, null included, is stored in l.
     */
    fun L(failure: androidx.media3.exoplayer.dash.a?) {
        val rtspPeriod = target as androidx.media3.exoplayer.rtsp.s
        if (failure is androidx.media3.exoplayer.rtsp.u && !rtspPeriod.v_2) {
            androidx.media3.exoplayer.rtsp.s.d(rtspPeriod)
            return
        }
        rtspPeriod.l = failure
    }

    /**
     * Applies per-track timings at timeMs to the RTSP period in target. The first loop clears m
     * and calls v() on g.b for every entry of f whose path is missing from the timings, resetting
     * q, n, m and o when g() holds. The second copies each timing's timestamp and sequence into
     * the matching loadable, and the final block settles n, m and o.
     */
    fun M(timeMs: Long, trackTimings: com.google.common.collect.N<*>) {
        val trackPaths = ArrayList<String>(trackTimings.size)
        for (i in 0 until trackTimings.size) {
            val path = (trackTimings.get(i) as androidx.media3.exoplayer.rtsp.D).c.path
            // Every path is collected before any state changes, so a timing whose URI has no path
            // throws IllegalStateException here and leaves the period untouched.
            checkNotNull(path)
            trackPaths.add(path)
        }
        var index = 0
        // The list is indexed by position and target is re-cast on every pass, since v() and g()
        // run inside the loop.
        while (index < (target as androidx.media3.exoplayer.rtsp.s).f.size) {
            val loadInfo = (target as androidx.media3.exoplayer.rtsp.s).f[index] as androidx.media3.exoplayer.rtsp.q
            // Only URI paths are compared, so two URIs with the same path but different hosts
            // count as the same track.
            if (!trackPaths.contains(loadInfo.b.b.b_2.path)) {
                val mediaSource = (target as androidx.media3.exoplayer.rtsp.s).g.b as androidx.media3.exoplayer.rtsp.v
                mediaSource.m = false
                mediaSource.v()
                if ((target as androidx.media3.exoplayer.rtsp.s).g()) {
                    (target as androidx.media3.exoplayer.rtsp.s).q = true
                    (target as androidx.media3.exoplayer.rtsp.s).n = -9223372036854775807L
                    (target as androidx.media3.exoplayer.rtsp.s).m = -9223372036854775807L
                    (target as androidx.media3.exoplayer.rtsp.s).o = -9223372036854775807L
                }
            }
            index++
        }
        for (i in 0 until trackTimings.size) {
            val timing = trackTimings.get(i) as androidx.media3.exoplayer.rtsp.D
            val rtspPeriod = target as androidx.media3.exoplayer.rtsp.s
            val uri = timing.c
            val loadInfos = rtspPeriod.e
            var dataLoadable: androidx.media3.exoplayer.rtsp.f? = null
            // Linear search for the first entry of e whose d is false and whose URI equals the
            // timing's c; entries with d set are skipped, and a timing with no match is ignored.
            var position = 0
            while (true) {
                if (position >= loadInfos.size) break
                if (!(loadInfos[position] as androidx.media3.exoplayer.rtsp.r).d) {
                    val loadInfo = (loadInfos[position] as androidx.media3.exoplayer.rtsp.r).a
                    if (loadInfo.b.b.b_2 == uri) {
                        dataLoadable = loadInfo.b
                        break
                    }
                }
                position++
            }
            if (dataLoadable != null) {
                val timestamp = timing.a_3
                // The timestamp is copied only when it is not -9223372036854775807 and the
                // reader's h flag is still false; the sequence below is copied whenever h is
                // false.
                if (timestamp != -9223372036854775807L) {
                    val reader = dataLoadable.h
                    if (!reader.h) {
                        dataLoadable.h.i_2 = timestamp
                    }
                }
                val sequence = timing.b
                val reader = dataLoadable.h
                if (!reader.h) {
                    dataLoadable.h.j = sequence
                }
                // Only while g() holds and n equals m does the loadable also record timeMs in k
                // and the timing's start timestamp in l.
                if ((target as androidx.media3.exoplayer.rtsp.s).g() && (target as androidx.media3.exoplayer.rtsp.s).n == (target as androidx.media3.exoplayer.rtsp.s).m) {
                    val startTimestamp = timing.a_3
                    dataLoadable.k = timeMs
                    dataLoadable.l = startTimestamp
                }
            }
        }
        // When g() holds and n equals m, both are reset; when they differ, n is reset and k is
        // called with m. Otherwise a pending o is passed to k only if it is set and v_2 is true,
        // and is then cleared, so it runs at most once.
        if ((target as androidx.media3.exoplayer.rtsp.s).g()) {
            if ((target as androidx.media3.exoplayer.rtsp.s).n == (target as androidx.media3.exoplayer.rtsp.s).m) {
                (target as androidx.media3.exoplayer.rtsp.s).n = -9223372036854775807L
                (target as androidx.media3.exoplayer.rtsp.s).m = -9223372036854775807L
            } else {
                (target as androidx.media3.exoplayer.rtsp.s).n = -9223372036854775807L
                (target as androidx.media3.exoplayer.rtsp.s).k((target as androidx.media3.exoplayer.rtsp.s).m)
            }
        } else {
            val rtspPeriod = target as androidx.media3.exoplayer.rtsp.s
            if (rtspPeriod.o != -9223372036854775807L && rtspPeriod.v_2) {
                rtspPeriod.k(rtspPeriod.o)
                (target as androidx.media3.exoplayer.rtsp.s).o = -9223372036854775807L
            }
        }
    }

    /**
     * Stores an IOException carrying message in the period's k, wrapping cause when one is given.
     */
    fun N(message: String?, cause: IOException?) {
        (target as androidx.media3.exoplayer.rtsp.s).k = cause?.let { IOException(message, it) } ?: IOException(message)
    }

    /**
     * Shows and starts the down-to-up animated vector on the image view; if the loaded drawable is
     * null or not Animatable, the cast throws.
     */
    fun O() {
        val imageView = (target as AppCompatImageView)
        imageView.setImageDrawable(androidx.vectordrawable.graphics.drawable.g.a(imageView.context, com.cashfree.pg.ui.c.cf_avd_down_to_up))
        val drawable = imageView.drawable
        (drawable as Animatable).start()
    }

    /**
     * Returns a copy holding only keys starting with "google.c.a." plus "from"; target itself is
     * unchanged. Iterating target's keys while removing from the separate copy keeps the loop from
     * modifying the set it walks.
     */
    fun P(): Bundle {
        val bundle = target as Bundle
        val filtered = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filtered.remove(key)
            }
        }
        return filtered
    }

    /**
     * Never handles an action: always returns false.
     */
    fun Q(action: Int, extra: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Usage 16 is set as 12 and every other value passes through unchanged, so R(16) sets 12 and
     * R(5) sets 5. Returns this so calls can be chained before s builds the result.
     */
    fun R(usage: Int): S {
        val mappedUsage = if (usage == 16) 12 else usage
        (target as AudioAttributes.Builder).setUsage(mappedUsage)
        return this
    }

    /**
     * Identical to R, including the mapping of 16 to 12.
     */
    fun S(usage: Int): S {
        return R(usage)
    }

    /**
     * Mirror of O using the up-to-down animated vector, with the same cast rules.
     */
    fun v() {
        val imageView = (target as AppCompatImageView)
        imageView.setImageDrawable(androidx.vectordrawable.graphics.drawable.g.a(imageView.context, com.cashfree.pg.ui.c.cf_avd_up_to_down))
        val drawable = imageView.drawable
        (drawable as Animatable).start()
    }

    /**
     * Builds from the kind 4 builder in target, so any usage set earlier through R or S is
     * included.
     */
    fun s(): AudioAttributesImpl {
        return AudioAttributesImplApi21((target as AudioAttributes.Builder).build())
    }

    /**
     * target must be a non-null Context. Each assignment reads fields set by earlier ones, so
     * reordering would pass nulls. The single storeProvider is shared by every slot that takes it.
     */
    fun t(): com.google.android.datatransport.runtime.j {
        // A null target throws IllegalStateException with the message "android.content.Context
        // must be set"; a target of any other type throws ClassCastException instead.
        val context = (target as Context?) ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = com.google.android.datatransport.runtime.j()
        component.a = com.google.android.datatransport.runtime.dagger.internal.a.a(com.google.android.datatransport.runtime.m.a)
        val contextProvider = com.google.android.gms.auth.api.signin.internal.i(context as Any, 13)
        component.b = contextProvider
        val contextAdapter = androidx.activity.result.contract.a(contextProvider, 14)
        component.c = com.google.android.datatransport.runtime.dagger.internal.a.a(androidx.recyclerview.widget.q(19, contextProvider, contextAdapter, false))
        val storedContext = component.b
        component.d = com.google.firebase.platforminfo.c(storedContext, 13)
        val stateProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(androidx.appcompat.app.s(storedContext, 13))
        val platformInfo = component.d
        val storeProvider = com.google.android.datatransport.runtime.dagger.internal.a.a(androidx.recyclerview.widget.q(20, platformInfo, stateProvider, false))
        component.e = storeProvider
        val heartbeat = com.google.firebase.heartbeatinfo.e(13)
        val schedulerContext = component.b
        val scheduler = com.payu.ui.k(schedulerContext, storeProvider, heartbeat, 11)
        val executorProvider = component.a
        val backendProvider = component.c
        val defaultScheduler = androidx.core.provider.c(executorProvider, backendProvider, scheduler, storeProvider, storeProvider, 3)
        val uploader = D1()
        uploader.a_3 = schedulerContext
        uploader.b_2 = backendProvider
        uploader.c = storeProvider
        uploader.d = scheduler
        uploader.e_2 = executorProvider
        uploader.f = storeProvider
        uploader.g_2 = storeProvider
        val initializer = e0(executorProvider, storeProvider, scheduler, storeProvider, 8)
        component.f = com.google.android.datatransport.runtime.dagger.internal.a.a(com.cashfree.pg.image_caching.a(defaultScheduler, uploader, initializer, 12))
        return component
    }

    /**
     * x and z both return null for every id.
     */
    fun x(id: Int): androidx.core.view.accessibility.k? {
        return null
    }

    fun z(id: Int): androidx.core.view.accessibility.k? {
        return null
    }

    /**
     * Consumer is loaded through target's ClassLoader so the proxy implements the same interface
     * type the component's methods declare. The returned e keeps the same proxy instance so that exact
     * listener can be removed later.
     */
    fun y(
        component: Any,
        consumerClass: kotlin.jvm.internal.d,
        activity: Activity,
        consumer: androidx.window.layout.adapter.extensions.b
    ): androidx.window.core.e {
        val adapter = androidx.window.core.d(consumerClass, consumer)
        val classLoader = target as ClassLoader
        val proxyConsumer = Proxy.newProxyInstance(
            classLoader,
            arrayOf<Class<*>>(classLoader.loadClass("java.util.function.Consumer")),
            adapter
        )
        // getMethod matches public methods by exact parameter types, so a component without
        // addWindowLayoutInfoListener(Activity, Consumer) throws NoSuchMethodException before
        // anything is registered.
        val addListenerMethod = component.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            classLoader.loadClass("java.util.function.Consumer")
        )
        addListenerMethod.invoke(component, activity, proxyConsumer)
        val removeListenerMethod = component.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            classLoader.loadClass("java.util.function.Consumer")
        )
        return androidx.window.core.e(removeListenerMethod, component, proxyConsumer)
    }

    /**
     * Gives -1 for any non-negative time and 0 for a negative one, for example a(-5) gives 0 and
     * a(0) gives -1; it matches h and l, which treat time 0 as the only point where content
     * begins.
     */
    override fun a(timeUs: Long): Int {
        return if (timeUs >= 0) -1 else 0
    }

    /**
     * b, c, e, i and n all forward to the dart.h in target; c passes null as the task queue and i
     * passes null as the reply callback.
     */
    override fun b(channel: String?, message: ByteBuffer?, callback: io.flutter.plugin.common.e?) {
        (target as io.flutter.embedding.engine.dart.h).b(channel, message, callback)
    }

    override fun c(channel: String?, handler: io.flutter.plugin.common.d?) {
        (target as io.flutter.embedding.engine.dart.h).n(channel, handler, null)
    }

    override fun e(options: io.flutter.plugin.common.m?): com.payu.upisdk.util.b {
        return (target as io.flutter.embedding.engine.dart.h).e(options)
    }

    /**
     * On a location result, clears the registration's active flag and reads the listener key from
     * its holder under the registration's lock; the removal call on the client runs outside the
     * lock and only when a key was found.
     */
    override fun f(result: Any?) {
        val location = result as com.baseflow.geolocator.location.b?
        val registration: ListenerRegistration = (target as com.google.android.gms.internal.location.g).f
        // Clearing active and reading the key inside one synchronized block means any other code
        // locking on the registration sees both changes together.
        val listenerKey = synchronized(registration) {
            registration.active = false
            (registration.holder as androidx.emoji2.text.f).c as com.google.android.gms.common.api.internal.i?
        }
        if (listenerKey != null) {
            (registration.client as com.google.android.gms.internal.location.a).b(listenerKey, 2441)
        }
    }

    /**
     * Retry policy for load failures. With kind == 5, target must be the DASH source g; otherwise
     * target must be the RTSP period s. Returning an action decides whether the loader tries again, so
     * changing a branch changes retry behaviour.
     */
    override fun g(
        loadable: androidx.media3.exoplayer.upstream.l,
        elapsedMs: Long,
        durationMs: Long,
        error: IOException,
        errorCount: Int
    ): androidx.media3.exoplayer.upstream.i {
        when (kind) {
            5 -> {
                val manifestLoadable = loadable as androidx.media3.exoplayer.upstream.r
                val mediaSource = target as androidx.media3.exoplayer.dash.g
                val idSource = androidx.media3.exoplayer.source.x.b
                val loadTaskId = manifestLoadable.a_3
                val lastUri = manifestLoadable.d.c
                val eventInfo = androidx.media3.exoplayer.source.x(durationMs)
                val dataType = manifestLoadable.c
                // Errors of these four types yield -9223372036854775807, which is mapped below to
                // the action o.f rather than a timed retry.
                val retryDelayMs: Long = if (error is androidx.media3.common.I || error is FileNotFoundException ||
                    error is androidx.media3.datasource.t || error is androidx.media3.exoplayer.upstream.n
                ) {
                    -9223372036854775807L
                } else {
                    val reasonBase = androidx.media3.datasource.i.b
                    // The delay grows by 1000 ms per earlier failure, capped at 5000: errorCount 1
                    // gives 0, 3 gives 2000, and 7 gives 6000 capped to 5000.
                    var result = Math.min((errorCount - 1) * 1000, 5000).toLong()
                    var current: Throwable? = error
                    // The whole cause chain is walked, so an i with kind == 2008 wrapped inside
                    // another exception still cancels the retry.
                    while (current != null) {
                        if (current is androidx.media3.datasource.i && current.a_3 == 2008) {
                            result = -9223372036854775807L
                            break
                        }
                        current = current.cause
                    }
                    result
                }
                // The sentinel maps to the shared action o.f; any real delay becomes a new i
                // carrying that delay.
                val action = if (retryDelayMs == -9223372036854775807L) {
                    androidx.media3.exoplayer.upstream.o.f
                } else {
                    androidx.media3.exoplayer.upstream.i(0, retryDelayMs, false)
                }
                // The value passed to q.i is the negation of action.b(), reported together with
                // the error and data type.
                val wasCanceled = !action.b()
                mediaSource.q.i(eventInfo, dataType, error, wasCanceled)
                return action
            }
            else -> {
                val mediaLoadable = loadable as androidx.media3.exoplayer.rtsp.f
                val rtspPeriod = target as androidx.media3.exoplayer.rtsp.s
                // Before s is set, the error is stored in k. Afterwards, an error caused by
                // BindException returns o.d while the post-incremented u_2 was below 3, so the
                // first three such errors get it and the fourth falls through; other errors are
                // wrapped with the loadable's URI into l. Every path that doesn't return o.d
                // returns o.e_2.
                if (!rtspPeriod.s) {
                    rtspPeriod.k = error
                } else if (error.cause is BindException) {
                    if (rtspPeriod.u_2++ < 3) {
                        return androidx.media3.exoplayer.upstream.o.d
                    }
                } else {
                    rtspPeriod.l = androidx.media3.exoplayer.dash.a(mediaLoadable.b.b_2.toString(), error)
                }
                return androidx.media3.exoplayer.upstream.o.e_2
            }
        }
    }

    /**
     * Passes index == 0 to a.e before returning 0, so index 0 always maps to time 0.
     */
    override fun h(index: Int): Long {
        androidx.media3.common.util.a.e(index == 0)
        return 0L
    }

    override fun i(channel: String?, message: ByteBuffer?) {
        (target as io.flutter.embedding.engine.dart.h).b(channel, message, null)
    }

    /**
     * Never handles a menu item selection: always returns false.
     */
    override fun j(menu: androidx.appcompat.view.menu.n?, menuItem: MenuItem?): Boolean {
        return false
    }

    override fun k(value: Int) {
        // No-op
    }

    /**
     * The content in target applies from time 0 on; before that the result is empty.
     */
    override fun l(timeUs: Long): List<*>? {
        return if (timeUs >= 0) (target as List<*>) else Collections.emptyList<Any>()
    }

    /**
     * Each visited value is appended to the list in target; the accumulator is not used and null is
     * always returned.
     */
    override fun m(path: com.google.firebase.database.core.i?, value: Any?, accumulator: Any?): Any? {
        val ignored = accumulator as Void?
        val list = target as ArrayList<Any?>
        list.add(value)
        return null
    }

    override fun n(channel: String?, handler: io.flutter.plugin.common.d?, taskQueue: com.payu.upisdk.util.b?) {
        (target as io.flutter.embedding.engine.dart.h).n(channel, handler, taskQueue)
    }

    override fun o(): Int {
        return 1
    }

    /**
     * With kind == 22, target may be null, in which case setImage receives a null view.
     */
    override fun onImageGenerated(imageDetails: ImageDetails) {
        when (kind) {
            22 -> {
                val viewUtils = ImageViewUtils
                val view = target as View?
                val imageView = view?.findViewById<ImageView>(com.payu.ui.e.ivBank)
                viewUtils.setImage(imageView, imageDetails)
            }
            // Kind 23 sets the image on the fragment's C view, and every other kind except 22 on
            // the v view of an olw n fragment.
            23 -> {
                val fragment = target as com.payu.ui.view.fragments.p
                ImageViewUtils.setImage(fragment.C, imageDetails)
            }
            else -> {
                val fragment = target as com.payu.ui.view.fragments.olw.n
                ImageViewUtils.setImage(fragment.v, imageDetails)
            }
        }
    }

    /**
     * Three Flutter method-call handlers chosen by kind: 26 answers "check" with the current
     * network capabilities, 28 serves "Localization.getStringResource", and all others serve the
     * two ProcessText methods. Unknown methods are answered through result's c(), while the two
     * holder-based kinds send no reply at all when holder.c_2 is null.
     */
    override fun onMethodCall(call: io.flutter.plugin.common.o, result: io.flutter.plugin.common.q) {
        when (kind) {
            26 -> {
                if ("check" == call.a) {
                    // target holds a helper whose own target is the ConnectivityManager; a.p turns
                    // the capabilities of the active network into the list that is sent back.
                    val connectivityManager = (target as com.payu.payuanalytics.analytics.network.a).target as ConnectivityManager
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    val list = com.payu.payuanalytics.analytics.network.a.p(capabilities)
                    (result as io.flutter.embedding.engine.systemchannels.n).a(list)
                } else {
                    (result as io.flutter.embedding.engine.systemchannels.n).c()
                }
            }

            28 -> {
                val holder = target as com.payu.socketverification.socketclient.parser.c
                if ((holder.c_2 as io.flutter.embedding.engine.systemchannels.s?) != null) {
                    val method = call.a
                    if (method != "Localization.getStringResource") {
                        (result as io.flutter.embedding.engine.systemchannels.n).c()
                    } else {
                        // Arguments must be a JSONObject holding "key"; if "key" is missing,
                        // JSONException is thrown and reported through b("error", ...). "locale"
                        // is optional and passed as null when absent.
                        val arguments = call.b as JSONObject
                        try {
                            val key = arguments.getString("key")
                            val locale = if (arguments.has("locale")) arguments.getString("locale") else null
                            val value = (holder.c_2 as io.flutter.embedding.engine.systemchannels.s).a(key, locale)
                            (result as io.flutter.embedding.engine.systemchannels.n).a(value)
                        } catch (e: JSONException) {
                            (result as io.flutter.embedding.engine.systemchannels.n).b("error", e.message, null)
                        }
                    }
                }
            }

            else -> {
                val holder = target as com.payu.socketverification.socketclient.parser.c
                if ((holder.c_2 as io.flutter.plugin.text.a?) != null) {
                    val method = call.a
                    val arguments = call.b
                    when (method) {
                        "ProcessText.processTextAction" -> {
                            try {
                                // Arguments are a positional list of action id, text and read-only
                                // flag; only IllegalStateException is turned into an "error"
                                // reply.
                                val argumentList = arguments as ArrayList<*>
                                val actionId = argumentList[0] as String
                                val text = argumentList[1] as String
                                val readOnly = argumentList[2] as Boolean
                                (holder.c_2 as io.flutter.plugin.text.a).a(actionId, text, readOnly, result as io.flutter.embedding.engine.systemchannels.n)
                            } catch (e: IllegalStateException) {
                                (result as io.flutter.embedding.engine.systemchannels.n).b("error", e.message, null)
                            }
                        }
                        "ProcessText.queryTextActions" -> {
                            try {
                                val actions = (holder.c_2 as io.flutter.plugin.text.a).b()
                                (result as io.flutter.embedding.engine.systemchannels.n).a(actions)
                            } catch (e: IllegalStateException) {
                                (result as io.flutter.embedding.engine.systemchannels.n).b("error", e.message, null)
                            }
                        }
                        else -> (result as io.flutter.embedding.engine.systemchannels.n).c()
                    }
                }
            }
        }
    }

    /**
     * Wraps the received message in a new Editable and stores it through q1.setValue; the text is
     * passed on as received.
     */
    override fun onOtpReceived(msg: String) {
        val viewModel = target as z0
        Log.d(viewModel.D, "SmsListener onOtpReceived")
        viewModel.q1.setValue(Editable.Factory.getInstance().newEditable(msg))
    }

    /**
     * Denial stores 0 in N0 and cancels a1 only when one is set.
     */
    override fun onUserDenied() {
        val viewModel = target as z0
        Log.d(viewModel.D, "SmsListener onUserDenied")
        viewModel.N0.setValue(0)
        viewModel.a1?.cancel()
    }

    override fun p(value: Int) {
        // No-op
    }

    /**
     * The work is posted to s's handler target rather than run on the calling thread.
     */
    override fun q() {
        val rtspPeriod = target as androidx.media3.exoplayer.rtsp.s
        rtspPeriod.b.post(androidx.media3.exoplayer.rtsp.p(rtspPeriod, 1))
    }

    /**
     * With the owner T in target: when a.a_3.o() holds, panel 108 is reported closed; otherwise
     * the menu is reported opened only if onPreparePanel(0, null, menu) accepts it.
     */
    override fun r(menu: androidx.appcompat.view.menu.n) {
        val owner = target as T
        val callback = owner.b
        if (owner.a.a_3.o()) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Completion handler. With kind == 5 it installs a freshly loaded manifest; otherwise it
     * finishes an RTSP load on s.
     */
    override fun u(loadable: androidx.media3.exoplayer.upstream.l, elapsedMs: Long, durationMs: Long) {
        when (kind) {
            5 -> {
                val manifestLoadable = loadable as androidx.media3.exoplayer.upstream.r
                val mediaSource = target as androidx.media3.exoplayer.dash.g
                val idSource = androidx.media3.exoplayer.source.x.b
                val loadTaskId = manifestLoadable.a_3
                val lastUri = manifestLoadable.d.c
                val eventInfo = androidx.media3.exoplayer.source.x(durationMs)
                mediaSource.q.e(eventInfo, manifestLoadable.c)
                val manifest = manifestLoadable.f as androidx.media3.exoplayer.dash.manifest.c
                val oldManifest = mediaSource.H
                // With no previous manifest the count is 0, so nothing is removed and the loop
                // below never reads H.
                val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.m.size
                val newStartMs = manifest.b(0).b
                // Counts leading old periods that start before the new manifest's first period;
                // for example old starts 0, 10 and 20 with a new first start of 20 give 2 removed.
                var removedPeriodCount = 0
                while (removedPeriodCount < oldPeriodCount && mediaSource.H.b(removedPeriodCount).b < newStartMs) {
                    removedPeriodCount++
                }
                // Only manifests with d set are checked. They are rejected when more old periods
                // remain than the new one has, or when h * 1000 is not past N unless N is
                // -9223372036854775807; an accepted one resets M to 0.
                if (manifest.d) {
                    val isUsable = if (oldPeriodCount - removedPeriodCount > manifest.m.size) {
                        androidx.media3.common.util.a.y("DashMediaSource", "Loaded out of sync manifest")
                        false
                    } else {
                        val expiredTimeMs = mediaSource.N
                        if (expiredTimeMs == -9223372036854775807L || manifest.h * 1000L > expiredTimeMs) {
                            mediaSource.M = 0
                            true
                        } else {
                            androidx.media3.common.util.a.y("DashMediaSource", "Loaded stale dynamic manifest: " + manifest.h + ", " + mediaSource.N)
                            false
                        }
                    }
                    if (!isUsable) {
                        // A rejected manifest is retried after min((M - 1) * 1000, 5000) ms while
                        // the post-incremented M stays under m.v(c); the first rejection takes M
                        // from 0 to 1 and waits 0 ms. Once the limit is reached C_2 is set to a
                        // new a and the manifest is dropped.
                        if (mediaSource.M++ < mediaSource.m.v(manifestLoadable.c)) {
                            mediaSource.D.postDelayed(mediaSource.v, Math.min((mediaSource.M - 1) * 1000, 5000).toLong())
                            return
                        }
                        mediaSource.C_2 = androidx.media3.exoplayer.dash.a()
                        return
                    }
                }
                mediaSource.H = manifest
                mediaSource.I = manifest.d and mediaSource.I
                mediaSource.J = elapsedMs - durationMs
                mediaSource.K = elapsedMs
                mediaSource.O += removedPeriodCount
                // Under lock t, F is replaced only when this load used the current F, taking H.k
                // when non-null and otherwise the URI the data came from; a load started before F
                // changed leaves the newer F alone.
                synchronized(mediaSource.t) {
                    if (manifestLoadable.b.a_3 === mediaSource.F) {
                        mediaSource.F = mediaSource.H.k ?: manifestLoadable.d.c
                    }
                }
                val currentManifest = mediaSource.H
                // Clock sync runs once, for manifests with d set while L is still
                // -9223372036854775807: the scheme of timing i selects x(), a direct value parsed
                // from i.c, a loaded ISO or xs:date response, or an error for unknown schemes.
                // Every other manifest goes straight to A(true).
                if (currentManifest.d && mediaSource.L == -9223372036854775807L) {
                    val timing = currentManifest.i
                    val requiresIso = timing != null && (
                        androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:http-iso:2014") ||
                            androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:http-iso:2012")
                        )
                    val requiresXsDate = timing != null && (
                        androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:http-xsdate:2014") ||
                            androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:http-xsdate:2012")
                        )

                    if (timing == null) {
                        mediaSource.x()
                    } else if (androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:direct:2014") ||
                        androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:direct:2012")
                    ) {
                        try {
                            // L becomes the parsed server time minus K; a parse failure goes to z
                            // instead of A.
                            mediaSource.L = androidx.media3.common.util.u.N(timing.c) - mediaSource.K
                            mediaSource.A(true)
                        } catch (e: androidx.media3.common.I) {
                            mediaSource.z(e)
                        }
                    } else if (requiresIso) {
                        // The ISO and xs:date branches differ only in the parser handed to r; both
                        // start the load on A with i(mediaSource, 7) as callback and report it
                        // through q.k.
                        val isoLoadable = androidx.media3.exoplayer.upstream.r(mediaSource.z, Uri.parse(timing.c), 5, androidx.media3.exoplayer.dash.f())
                        mediaSource.A.f(isoLoadable, com.google.android.gms.auth.api.signin.internal.i(mediaSource, 7), 1)
                        mediaSource.q.k(androidx.media3.exoplayer.source.x(isoLoadable.b), isoLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                    } else if (requiresXsDate) {
                        val xsDateLoadable = androidx.media3.exoplayer.upstream.r(mediaSource.z, Uri.parse(timing.c), 5, com.baseflow.geolocator.location.g())
                        mediaSource.A.f(xsDateLoadable, com.google.android.gms.auth.api.signin.internal.i(mediaSource, 7), 1)
                        mediaSource.q.k(androidx.media3.exoplayer.source.x(xsDateLoadable.b), xsDateLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                    } else if (androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:ntp:2014") ||
                        androidx.media3.common.util.u.a(timing.b, "urn:mpeg:dash:utc:ntp:2012")
                    ) {
                        mediaSource.x()
                    } else {
                        mediaSource.z(IOException("Unsupported UTC timing scheme"))
                    }
                } else {
                    mediaSource.A(true)
                }
            }
            else -> {
                val mediaLoadable = loadable as androidx.media3.exoplayer.rtsp.f
                val rtspPeriod = target as androidx.media3.exoplayer.rtsp.s
                // When t() gives 0, the static s.d runs unless v_2 is set. Otherwise the entry of
                // e whose loadable is this exact object has a() called, and d.o is then set to 1.
                val loadPosition = rtspPeriod.t()
                val loadables = rtspPeriod.e
                if (loadPosition == 0L) {
                    if (!rtspPeriod.v_2) {
                        androidx.media3.exoplayer.rtsp.s.d(rtspPeriod)
                    }
                } else {
                    for (entry in loadables) {
                        val loadInfo = entry as androidx.media3.exoplayer.rtsp.r
                        if (loadInfo.a.b === mediaLoadable) {
                            loadInfo.a()
                            break
                        }
                    }
                    rtspPeriod.d.o = 1
                }
            }
        }
    }

    /**
     * Cancellation: kind 5 hands the manifest loadable and its duration to g.y; the RTSP branch
     * only casts the loadable and takes no further action.
     */
    override fun w(loadable: androidx.media3.exoplayer.upstream.l, elapsedMs: Long, durationMs: Long, released: Boolean) {
        when (kind) {
            5 -> {
                val manifestLoadable = loadable as androidx.media3.exoplayer.upstream.r
                (target as androidx.media3.exoplayer.dash.g).y(manifestLoadable, durationMs)
            }
            else -> {
                val mediaLoadable = loadable as androidx.media3.exoplayer.rtsp.f
            }
        }
    }

    companion object {
        /**
         * Removes the six-character "gcm.n." prefix for log messages: "gcm.n.title" gives "title",
         * and any other key is returned as is.
         */
        @JvmStatic
        fun T(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        /**
         * Works on a raw bundle without an instance. True when "gcm.n.e" or "gcm.notification.e"
         * holds exactly "1", so "true" doesn't count as it does in A; unlike I, the second key is
         * checked even when the first exists, so "0" plus "1" gives true.
         */
        @JvmStatic
        fun K(bundle: Bundle): Boolean {
            val value = bundle.getString("gcm.n.e")
            return "1" == value || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
