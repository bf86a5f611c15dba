/*
 * One class implements many unrelated library callback interfaces and picks behaviour per method,
 * with the Int kind from construction deciding the branch in p. The main tasks are a location
 * lookup over a Play services binder, a version lookup for the
 * "com.google.android.gms.providerinstaller.dynamite" module, and a suspending mapping-id lookup
 * that hits the network before the shared preferences. Smaller members supply HLS playlist
 * parsers, datatransport scheduling values, JSON headers and bytes, CardView padding, and a no-op
 * slf4j logger. The companion object builds API URLs from the SDK environment and encodes OkHttp
 * protocol lists. The dynamite lookup shares static state in the dynamite d class: cache d.c, a
 * thread-local cursor holder and a reflected class-loader field.
 */
package com.google.firebase.heartbeatinfo

import android.content.Context
import android.database.Cursor
import android.location.Location
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.media3.exoplayer.hls.playlist.p
import androidx.media3.exoplayer.upstream.l
import androidx.media3.extractor.B
import androidx.media3.extractor.q
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.bridge.UserMappingRequest
import app.dispatch.ObjectFactory
import app.dispatch.ResponseCallback
import app.dispatch.PhonePeSdk
import app.model.JsonModel
import app.model.MappingResponse
import app.prefs.PreferenceStorage
import app.tls.BaseUrl
import com.google.android.gms.common.internal.u
import com.google.android.gms.dynamite.`DynamiteModule$DynamiteLoaderClassLoader`
import com.google.android.gms.internal.location.x
import com.google.common.collect.K
import com.google.common.collect.N
import com.google.common.collect.k0
import io.flutter.plugin.common.y
import java.io.EOFException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import okhttp3.Protocol
import org.slf4j.ILoggerFactory

/**
 * kind is 21 from the binding constructor, 5 from the no-argument constructor, and 1 or 15 for the
 * companion instances; only p reads it, and it treats 16 differently from every other value.
 */
class e(@JvmField val kind: Int) :
    p,
    l,
    androidx.media3.extractor.ogg.f,
    androidx.preference.a,
    com.cashfree.pg.network.b,
    com.google.android.datatransport.runtime.dagger.internal.b,
    com.google.android.gms.dynamite.c,
    com.google.android.gms.common.api.internal.l,
    com.google.firebase.database.core.utilities.i,
    ILoggerFactory {

    /**
     * Registers a handler that wraps this instance (with the number 27) on the
     * "flutter/deferredcomponent" channel, using codec y.a and no task queue.
     */
    constructor(binding: androidx.appcompat.view.l) : this(21) {
        val handler = com.google.firebase.platforminfo.c(this, 27)
        io.flutter.plugin.common.r(binding, "flutter/deferredcomponent", y.a, null).b(handler)
        com.cashfree.pg.image_caching.a.N()
        HashMap<Any, Any>()
    }

    constructor() : this(5) {
        val baseCollection: K<*> = N.b
        val emptyCollection: k0<*> = k0.e_2
    }

    override fun a(q: q): Long = -1L

    /**
     * o1 must be the location client and o2 the task completion source, or the casts throw. The
     * method tries three calls in order of preference. It sends with transaction 90 when the
     * feature "location_updates_with_callback" is present, with 82 when
     * "get_last_location_with_request" is present, and otherwise with a plain transaction 7 whose
     * reply is read here.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val taskSource = o2 as com.google.android.gms.tasks.h<Any?>
        val client: com.google.android.gms.common.internal.f = o1 as com.google.android.gms.internal.location.h
        // The same request, built with Long.MAX_VALUE, 0, false and null, is sent by both
        // feature-gated calls.
        val request = com.google.android.gms.location.a(Long.MAX_VALUE, 0, false, null)
        val features = client.j()
        var lastLocationFeature: com.google.android.gms.common.d? = null
        if (features != null) {
            var callbackFeature: com.google.android.gms.common.d? = null
            for (feature in features) {
                if ("location_updates_with_callback" == feature.a) {
                    callbackFeature = feature
                    break
                }
            }
            // The feature must report a version of at least 1; if it is missing or reports version
            // 0, the method falls through to the next option.
            if (callbackFeature != null && callbackFeature.a() >= 1L) {
                val service: com.google.android.gms.internal.auth_api.a = client.p() as x
                val callback = com.google.android.gms.internal.location.d(1, taskSource)
                val registration = com.google.android.gms.internal.location.j(4, null, callback, null, null)
                val parcel = service.h()
                com.google.android.gms.internal.location.b.b(parcel, request)
                com.google.android.gms.internal.location.b.b(parcel, registration)
                service.i(parcel, 90)
                // This branch and the next return right after sending, so they do not complete
                // taskSource here.
                return
            }
        }
        // The feature list is read again so that the second feature search is independent of the
        // first loop.
        val features2 = client.j()
        if (features2 != null) {
            for (feature in features2) {
                if ("get_last_location_with_request" == feature.a) {
                    lastLocationFeature = feature
                    break
                }
            }
            if (lastLocationFeature != null && lastLocationFeature.a() >= 1L) {
                val service: com.google.android.gms.internal.auth_api.a = client.p() as x
                val callback = com.google.android.gms.internal.location.d(1, taskSource)
                val parcel = service.h()
                com.google.android.gms.internal.location.b.b(parcel, request)
                parcel.writeStrongBinder(callback)
                service.i(parcel, 82)
                return
            }
        }
        // Fall back to the plain last-location call.
        val service: com.google.android.gms.internal.auth_api.a = client.p() as x
        val data = service.h()
        // The reply parcel is obtained outside the try block because it must outlive it: on
        // success it is read below and recycled, while on a RuntimeException it is recycled before
        // rethrowing; the request parcel is recycled in every case.
        val reply = Parcel.obtain()
        try {
            service.f.transact(7, data, reply, 0)
            // Rethrows any exception that the remote side wrote into the reply before the location
            // is read.
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        val location = com.google.android.gms.internal.location.b.a(reply, Location.CREATOR) as Location?
        reply.recycle()
        // The location can be null when the reply carries none, and null is passed on to the task
        // unchanged.
        taskSource.b(location)
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an unset or empty value shows the not_set
     * string resource instead of a blank summary.
     */
    override fun b(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        if (TextUtils.isEmpty(editTextPreference.text)) {
            return editTextPreference.context.getString(androidx.preference.d.not_set)
        }
        return editTextPreference.text
    }

    override fun c(context: Context): Int {
        return com.google.android.gms.dynamite.d.a(context, "com.google.android.gms.providerinstaller.dynamite")
    }

    /**
     * Returns a version number for the provider-installer module. First, under the d class lock,
     * it decides once whether to use the "V2" path and caches that choice in d.c. It then asks for
     * the version through d.c(context, z, false), or through the older binder loader. Any
     * Throwable leads to u.h(context) being called (failures of that call are only logged) and is
     * then rethrown to the caller.
     */
    override fun d(context: Context, z: Boolean): Int {
        try {
            var version = 0
            val useV2: Boolean = synchronized(com.google.android.gms.dynamite.d::class.java) {
                var cached: Boolean? = com.google.android.gms.dynamite.d.c
                if (cached == null) {
                    cached = try {
                        // Reflectively reads the static sClassLoader field of the loader class, as
                        // seen through the application's class loader; if the class or field
                        // cannot be reached, the catches below fall back to false.
                        val declaredField = context.applicationContext.classLoader
                            .loadClass(`DynamiteModule$DynamiteLoaderClassLoader`::class.java.name)
                            .getDeclaredField("sClassLoader")
                        // Locking the field's declaring class makes the read and any later write
                        // of sClassLoader a single step for threads using the same lock.
                        synchronized(declaredField.declaringClass) {
                            val loader = declaredField.get(null) as ClassLoader?
                            if (loader === ClassLoader.getSystemClassLoader()) {
                                false
                            } else if (loader != null) {
                                try {
                                    com.google.android.gms.dynamite.d.d(loader)
                                } catch (ignored: com.google.android.gms.dynamite.b) {
                                }
                                true
                            } else {
                                if (!com.google.android.gms.dynamite.d.e(context)) {
                                    // This returns 0 from d itself, not just from the lambda, and
                                    // d.c stays null, so the next call repeats the whole check.
                                    return 0
                                }
                                val enabled: Boolean = true
                                if (!com.google.android.gms.dynamite.d.e && !enabled.equals(null)) {
                                    try {
                                        val moduleVersion = com.google.android.gms.dynamite.d.c(context, z, true)
                                        val modulePath = com.google.android.gms.dynamite.d.d
                                        if (modulePath == null || modulePath.isEmpty()) {
                                            // When no module path is known, the version is
                                            // returned without installing a loader, and d.c stays
                                            // uncached.
                                            return moduleVersion
                                        }
                                        var moduleLoader = com.google.android.gms.dynamite.f.W()
                                        if (moduleLoader == null) {
                                            // On API 29 and above the loader comes from dynamite
                                            // a.a; on older releases it comes from dynamite g.
                                            // Both take the path (checked by u.h) and the system
                                            // class loader as parent.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                com.google.android.gms.dynamite.a.b()
                                                val path = com.google.android.gms.dynamite.d.d
                                                u.h(path)
                                                moduleLoader = com.google.android.gms.dynamite.a.a(
                                                    ClassLoader.getSystemClassLoader(),
                                                    path,
                                                )
                                            } else {
                                                val path = com.google.android.gms.dynamite.d.d
                                                u.h(path)
                                                val systemClassLoader = ClassLoader.getSystemClassLoader()
                                                moduleLoader = com.google.android.gms.dynamite.g(path, systemClassLoader)
                                            }
                                        }
                                        com.google.android.gms.dynamite.d.d(moduleLoader)
                                        // Publishes the new loader through the reflected field and
                                        // caches true, then returns the version already fetched
                                        // instead of querying again.
                                        declaredField.set(null, moduleLoader)
                                        com.google.android.gms.dynamite.d.c = enabled
                                        return moduleVersion
                                    } catch (e: com.google.android.gms.dynamite.b) {
                                        // Pinning the field to the system loader means a later
                                        // read takes the false branch at the identity check above.
                                        declaredField.set(null, ClassLoader.getSystemClassLoader())
                                        false
                                    }
                                } else {
                                    declaredField.set(null, ClassLoader.getSystemClassLoader())
                                    false
                                }
                            }
                        }
                    } catch (e: ClassNotFoundException) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e.toString())
                        false
                    } catch (e: IllegalAccessException) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e.toString())
                        false
                    } catch (e: NoSuchFieldException) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e.toString())
                        false
                    }
                    com.google.android.gms.dynamite.d.c = cached
                }
                // cached is non-null here because every branch above either produced a Boolean or
                // returned from d.
                cached!!
            }
            if (useV2) {
                try {
                    version = com.google.android.gms.dynamite.d.c(context, z, false)
                } catch (e: com.google.android.gms.dynamite.b) {
                    // On failure the version stays 0.
                    Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.message)
                }
            } else {
                val dynamiteLoader = com.google.android.gms.dynamite.d.f(context)
                if (dynamiteLoader != null) {
                    val holderRef: ThreadLocal<*>
                    val queried: Cursor?
                    try {
                        // Binder transaction 6 returns the loader's interface version, which
                        // selects the call below. With version 2 the method uses transaction 5,
                        // and with version 1 or lower it uses transaction 3. Each writes the
                        // wrapped context, the module name and z as 1 or 0; for example, version 2
                        // with z true sends 1 through transaction 5.
                        val versionReply = dynamiteLoader.f(dynamiteLoader.h(), 6)
                        val loaderVersion = versionReply.readInt()
                        versionReply.recycle()
                        if (loaderVersion < 3) {
                            val legacyVersion: Int
                            if (loaderVersion == 2) {
                                Log.w(
                                    "DynamiteModule",
                                    "IDynamite loader version = 2, no high precision latency measurement.",
                                )
                                val wrappedContext = com.google.android.gms.dynamic.b(context)
                                val request = dynamiteLoader.h()
                                com.google.android.gms.internal.common.a.c(request, wrappedContext)
                                request.writeString("com.google.android.gms.providerinstaller.dynamite")
                                request.writeInt(if (z) 1 else 0)
                                val reply = dynamiteLoader.f(request, 5)
                                legacyVersion = reply.readInt()
                                reply.recycle()
                            } else {
                                Log.w(
                                    "DynamiteModule",
                                    "IDynamite loader version < 2, falling back to getModuleVersion2",
                                )
                                val wrappedContext = com.google.android.gms.dynamic.b(context)
                                val request = dynamiteLoader.h()
                                com.google.android.gms.internal.common.a.c(request, wrappedContext)
                                request.writeString("com.google.android.gms.providerinstaller.dynamite")
                                request.writeInt(if (z) 1 else 0)
                                val reply = dynamiteLoader.f(request, 3)
                                legacyVersion = reply.readInt()
                                reply.recycle()
                            }
                            return legacyVersion
                        }
                        // From loader version 3 on, a cursor already kept in this thread's holder
                        // answers directly from its column 0, with no remote call.
                        holderRef = com.google.android.gms.dynamite.d.h
                        val holder = holderRef.get() as com.google.android.gms.dynamite.h?
                        if (holder != null) {
                            val heldCursor = holder.a
                            if (heldCursor != null) {
                                return heldCursor.getInt(0)
                            }
                        }
                        // The remote query also takes the Long currently stored in d.i, which may
                        // be null.
                        queried = com.google.android.gms.dynamic.b.o(
                            dynamiteLoader.p(
                                com.google.android.gms.dynamic.b(context),
                                z,
                                com.google.android.gms.dynamite.d.i.get() as Long?,
                            ),
                        ) as Cursor?
                    } catch (e: RemoteException) {
                        Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.message)
                        // A RemoteException yields the default version 0.
                        return version
                    }
                    var cursorToClose: Cursor? = null
                    var lookupFailed = false
                    var remoteVersion = 0
                    try {
                        // A null cursor, or one with no first row, is logged and closed, and the
                        // method returns 0.
                        if (queried == null || !queried.moveToFirst()) {
                            Log.w("DynamiteModule", "Failed to retrieve remote module version.")
                            lookupFailed = true
                        } else {
                            remoteVersion = queried.getInt(0)
                            // A positive version hands the open cursor to this thread's holder
                            // when the holder is empty, so later calls on the thread return at the
                            // holder check above; otherwise the cursor is closed. For example, a
                            // row holding 0 is closed and 0 is returned.
                            if (remoteVersion > 0) {
                                // Keep the cursor open when it is handed to the thread-local holder.
                                val holder = holderRef.get() as com.google.android.gms.dynamite.h?
                                if (holder != null && holder.a == null) {
                                    holder.a = queried
                                } else {
                                    cursorToClose = queried
                                }
                            } else {
                                cursorToClose = queried
                            }
                        }
                    } catch (t: Throwable) {
                        // Any failure while reading closes the cursor before the error is
                        // rethrown.
                        queried?.close()
                        throw t
                    }
                    if (lookupFailed) {
                        queried?.close()
                        return version
                    }
                    cursorToClose?.close()
                    version = remoteVersion
                }
            }
            return version
        } catch (failure: Throwable) {
            try {
                u.h(context)
            } catch (e2: Exception) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e2)
            }
            throw failure
        }
    }

    /**
     * The outer lock lets one thread at a time run the check and compute, while the inner lock
     * guards reads and writes of c and d. Once c is true, later calls return without calling a.a()
     * again.
     */
    @Throws(IOException::class)
    override fun e() {
        synchronized(androidx.media3.exoplayer.util.a.a) {
            val lock = androidx.media3.exoplayer.util.a.b
            synchronized(lock) {
                if (androidx.media3.exoplayer.util.a.c) {
                    return
                }
            }
            // The value is computed outside the inner lock but still inside the outer one.
            val elapsed = androidx.media3.exoplayer.util.a.a()
            synchronized(lock) {
                androidx.media3.exoplayer.util.a.d = elapsed
                androidx.media3.exoplayer.util.a.c = true
            }
        }
    }

    override fun f(
        hlsPlaylist: androidx.media3.exoplayer.hls.playlist.l,
        mediaPlaylist: androidx.media3.exoplayer.hls.playlist.i?,
    ): androidx.media3.exoplayer.upstream.q = androidx.media3.exoplayer.hls.playlist.o(hlsPlaylist, mediaPlaylist)

    /**
     * A new mutable map is returned on each call, so callers may add headers without affecting
     * other requests.
     */
    override fun g(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap.put("Content-Type", "application/json")
        hashMap.put("Accept", "application/json")
        return hashMap
    }

    /**
     * Builds a priority-to-config map with three entries: DEFAULT gets 30000 and 86400000, HIGHEST
     * gets 1000 and 86400000, and VERY_LOW gets 86400000 twice and requires DEVICE_IDLE. 86400000
     * is 24×60×60×1000, which is one day when read as milliseconds.
     */
    override fun get(): Any {
        val clock = com.payu.upisdk.util.b(13)
        val configs = HashMap<
            com.google.android.datatransport.d,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c,
            >()
        val defaultPriority = com.google.android.datatransport.d.DEFAULT
        val flags = Collections.EMPTY_SET
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs.put(
            defaultPriority,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c(30000L, 86400000L, flags),
        )
        val highestPriority = com.google.android.datatransport.d.HIGHEST
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs.put(
            highestPriority,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c(1000L, 86400000L, flags),
        )
        val veryLowPriority = com.google.android.datatransport.d.VERY_LOW
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlagArray = arrayOf(com.google.android.datatransport.runtime.scheduling.jobscheduling.f.DEVICE_IDLE)
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlagArray)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs.put(
            veryLowPriority,
            com.google.android.datatransport.runtime.scheduling.jobscheduling.c(86400000L, 86400000L, idleFlags),
        )
        // The map has three keys, so this check passes only when the priority enum has no
        // constants beyond those three.
        if (configs.keys.size < com.google.android.datatransport.d.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.b(clock, configs)
    }

    override fun h(s: String?) {}

    /**
     * Every logger name gets the same shared no-operation logger.
     */
    override fun getLogger(name: String?): org.slf4j.Logger = org.slf4j.helpers.NOPLogger.NOP_LOGGER

    /**
     * A new t is built on each call from Long.MIN_VALUE + 1.
     */
    override fun i(): B = androidx.media3.extractor.t(-9223372036854775807L)

    override fun j(): androidx.media3.exoplayer.upstream.q =
        androidx.media3.exoplayer.hls.playlist.o(androidx.media3.exoplayer.hls.playlist.l.n, null)

    override fun k() {}

    override fun l(l: Long) {}

    @Throws(UnsupportedEncodingException::class)
    override fun m(event: com.cashfree.pg.base.e): ByteArray {
        // The event's JSON text is encoded as UTF-8 bytes, so non-ASCII characters take several
        // bytes each.
        return event.toJSON().toString().toByteArray(Charsets.UTF_8)
    }

    /**
     * In a test environment the method returns the fallback result without any request. Otherwise
     * it first awaits r, and a null or blank answer is returned unchanged. A non-blank answer is
     * mapped to a stored id under key "mappingId" + value, and objectFactory must then be non-null
     * or !! throws.
     */
    suspend fun n(objectFactory: ObjectFactory?): Any? {
        if (PhonePeSdk.isTestEnvironment(objectFactory)) {
            return ObjectFactory.fallbackResult
        }
        val value = r(objectFactory) as String?
        if (value != null && !value.isBlank()) {
            val storage: PreferenceStorage = objectFactory!!.get(PreferenceStorage::class.java)
            val key = "mappingId".plus(value)
            if (storage.preferences.contains(key)) {
                return storage.preferences.getString("mappingId".plus(value), "")
            }
            // Generate and persist a new mapping id for this value.
            val mappingId = "SIMP".plus(
                UUID.randomUUID().toString().replace("-", "", false).uppercase(Locale.getDefault()),
            )
            // Persisting the id means later calls with the same value take the contains branch and
            // return the same id.
            storage.putString("mappingId".plus(value), mappingId)
            return mappingId
        }
        return value
    }

    /**
     * When kind is 16 the argument must be a Boolean and is negated. Any other kind expects a
     * persistence d and returns its e. A wrong type throws ClassCastException.
     */
    override fun p(o1: Any?): Boolean =
        when (kind) {
            16 -> !(o1 as Boolean)
            else -> (o1 as com.google.firebase.database.core.persistence.d).e
        }

    /**
     * Suspends until the request callback resumes the continuation; the response must be a String
     * or null, or the cast throws. A null parse result gives null, otherwise the "mappingId" entry
     * is returned.
     */
    suspend fun r(objectFactory: ObjectFactory?): Any? {
        val defaultFactory: ObjectFactory = PhonePeSdk.sdk
        val request = UserMappingRequest(objectFactory)
        val response = suspendCoroutine<Any?> { continuation ->
            PhonePeSdk.startRequest(objectFactory, request, ResponseCallback(continuation, 0))
        }
        val mapping: JsonModel? = JsonModel.fromJson(
            response as String?,
            objectFactory,
            MappingResponse::class.java,
        ) as MappingResponse?
        if (mapping != null) {
            return mapping.get("mappingId") as String?
        }
        return null
    }

    fun u(sequence: CharSequence?): Boolean = false

    /**
     * The drawable's stored elevation and padding flags are copied from the card only when one of
     * them differs, which limits the b(null) and invalidateSelf calls to real changes.
     */
    fun v(holder: androidx.appcompat.app.u, elevation: Float) {
        val drawable = holder.b_2 as androidx.cardview.widget.a
        val cardView = holder.c_2 as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (elevation != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = elevation
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            // Without compat padding the holder gets zero padding on all four sides.
            holder.K(0, 0, 0, 0)
            return
        }
        val paddedDrawable = holder.b_2 as androidx.cardview.widget.a
        // This reads back the elevation just written to the drawable, so the elevation argument
        // drives the padding.
        val maxElevation = paddedDrawable.e
        val radius = paddedDrawable.a
        // Rounding up keeps the shadow inside the padding; for example, if b.a gives 4.2, the
        // horizontal padding is 5.
        val horizontalPadding = Math.ceil(
            androidx.cardview.widget.b.a(maxElevation, radius, cardView.preventCornerOverlap).toDouble(),
        ).toInt()
        val verticalPadding = Math.ceil(
            androidx.cardview.widget.b.b(maxElevation, radius, cardView.preventCornerOverlap).toDouble(),
        ).toInt()
        holder.K(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    companion object {
        /**
         * c and e start as null, while b (kind 1) and d (kind 15) are created when the companion
         * initializes.
         */
        @JvmField
        var c: e? = null

        @JvmField
        var e: e? = null

        @JvmField
        val b: e = com.google.firebase.heartbeatinfo.e(1)

        @JvmField
        val d: e = com.google.firebase.heartbeatinfo.e(15)

        /**
         * The when covers all four environment constants, so every environment yields a URL. For
         * example, RELEASE with path "/a" and endpoint "/b" gives the production base URL followed
         * by "/a/b".
         */
        @JvmStatic
        fun o(objectFactory: ObjectFactory, path: String, endpoint: String): String {
            // Sandbox and stage-simulator ignore path and use the fixed "/apis/pg-sandbox" path.
            // endpoint is appended in every environment.
            val url: String = when (PhonePeSdk.environment) {
                com.valdano.intent.sdk.api.models.a.RELEASE ->
                    BaseUrl.API_PRODUCTION.url + path
                com.valdano.intent.sdk.api.models.a.SANDBOX ->
                    BaseUrl.SIMULATOR_UAT.url + "/apis/pg-sandbox"
                com.valdano.intent.sdk.api.models.a.STAGE ->
                    BaseUrl.API_STAGE.url + path
                com.valdano.intent.sdk.api.models.a.STAGE_SIMULATOR ->
                    BaseUrl.SIMULATOR_STAGE.url + "/apis/pg-sandbox"
            }
            return url + endpoint
        }

        @JvmStatic
        fun q(list: List<Protocol>): ArrayList<String> {
            // Only HTTP_1_0 is dropped; the other protocols keep their order, and an empty list
            // gives an empty result.
            val filtered = list.filter { it != Protocol.HTTP_1_0 }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                // OkHttp's Protocol.toString gives the protocol's identifier, such as "http/1.1"
                // or "h2".
                names.add(protocol.toString())
            }
            return names
        }

        // Each protocol name is written as a length byte followed by its characters.
        @JvmStatic
        @Throws(EOFException::class)
        fun s(list: List<Protocol>): ByteArray {
            val buffer = okio.g()
            // Uses q, so HTTP/1.0 never appears in the output. For [HTTP_1_1, HTTP_2] the output
            // holds 8, the eight characters "http/1.1", then 2 and "h2", which is 12 bytes.
            for (protocol in q(list)) {
                buffer.H(protocol.length)
                buffer.L(0, protocol, protocol.length)
            }
            return buffer.z(buffer.b_2)
        }

        @JvmStatic
        fun t(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }
}
