/*
 * Holds the process-wide factory instance and the entry points that start cross-app requests, list
 * apps that handle a trigger uri, and report the configured environment. startRequest records an
 * event and then binds a BridgeServiceConnection on an IO coroutine, which carries the request and
 * callback from there. Event recording goes through the global sdk getter, so it throws until
 * sdkInstance is set, and those failures are swallowed.
 */
package app.dispatch

import android.content.Intent
import android.content.pm.ResolveInfo
import app.bridge.BridgeRequest
import app.bridge.BridgeServiceConnection
import app.sdk.ObjectFactoryKind
import app.sdk.UriConstants
import com.google.android.gms.common.wrappers.a
import com.valdano.intent.sdk.api.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PhonePeSdk {

    private val TAG = "PpeInternal"

    init {
        com.valdano.intent.sdk.api.models.b.NATIVE
    }

    var sdkInstance: ObjectFactory? = null
    /**
     * Throws instead of returning null, so sdkInstance must be assigned before any caller reads
     * this.
     */
    @JvmStatic
    val sdk: ObjectFactory
        get() {
            if (sdkInstance != null) {
                return sdkInstance!!
            }

            throw com.valdano.intent.sdk.api.b("PhonePe SDK is not initialized, have you called PhonePeKt.init(...) method before?")
        }

    /**
     * Falls back to RELEASE when the config holds no merchantSdkEnv value.
     */
    @JvmStatic
    val environment: com.valdano.intent.sdk.api.models.a
        get() = ObjectFactory.getConfig("merchantSdkEnv") as com.valdano.intent.sdk.api.models.a?
            ?: com.valdano.intent.sdk.api.models.a.RELEASE

    /**
     * Errors from the sync call are logged and not rethrown, so a failed sync does not propagate
     * to the caller.
     */
    suspend fun syncConfig() {
        try {
            a.log(TAG, "syncing config", null)
            val factory = sdk
            a.log("APIHelperV2", "starting sync sdk config api call", null)
            com.baseflow.geolocator.location.g.b_2.b(factory)
        } catch (e: Exception) {
            a.log(TAG, "failure in sync config api", e)
        }
    }

    @JvmStatic
    fun startRequest(
        sdk: ObjectFactory?, request: BridgeRequest, callback: (String?) -> Unit
    ) {
        // With no factory, an SDK_EXCEPTION event is attempted and the callback receives null on
        // the calling thread, without binding. The event still goes through the global instance,
        // not the null parameter.
        if (sdk == null) {
            val exceptionType = ObjectFactoryKind.NULL_OBJECT_FACTORY
            val params = mapOf("sdkExceptionType" to exceptionType.name)
            try {
                val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
                val event = eventManager.createEvent("SDK_EXCEPTION")
                for ((key, value) in params) {
                    event.put(value, key)
                }
                eventManager.saveEvent(event)
            } catch (e: Exception) {
            }
            callback(null)
            return
        }
        // The request name is recorded before binding, so the event is saved even if binding or
        // the later transaction fails.
        val params = mapOf("request" to request.requestName)
        try {
            val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
            val event = eventManager.createEvent("APP_COMM_STARTED")
            for ((key, value) in params) {
                event.put(value, key)
            }
            eventManager.saveEvent(event)
        } catch (e: Exception) {
        }

        // Binding starts off the calling thread; the callback fires later from
        // BridgeServiceConnection on the main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            // binds to the app's bridge service, which then sends the request
            ObjectFactory.bindBridge(BridgeServiceConnection(sdk, request, callback))
        }
    }

    /**
     * Queries the device for installed apps that handle the trigger uri
     */
    @JvmStatic
    fun queryApps(sdk: ObjectFactory): ArrayList<c> {
        // An intent that carries only the trigger uri as its data.
        val genericIntent = Intent().apply {
            setData(UriConstants.triggerUri)
        }


        val resolveInfoList =
            com.payu.india.Payu.v2ApiResponseParser.a.c(sdk, genericIntent)

        val packages = arrayListOf<c>()
        val pm = ObjectFactory.context?.packageManager

        // If either the package manager or the resolved list is null, an empty list is returned.
        if (pm != null && resolveInfoList != null) {
            @Suppress("UNCHECKED_CAST")
            (resolveInfoList as List<ResolveInfo>).forEach { resolveInfo ->

                val packageName = resolveInfo.activityInfo.packageName
                // Pairs each package name with its user-visible label from the package manager.
                val appName = pm.getApplicationLabel(resolveInfo.activityInfo.applicationInfo).toString()
                packages += c(
                    packageName, appName, com.payu.india.Payu.v2ApiResponseParser.a.a(
                        sdk, packageName
                    )
                )
            }
        }

        return packages
    }

    /**
     * Whether the configured environment is a test one
     */
    @JvmStatic
    fun isTestEnvironment(sdk: ObjectFactory?): Boolean {
        // Only STAGE_SIMULATOR and SANDBOX count as test environments; every other value,
        // including the RELEASE fallback, gives false.
        return when (environment) {
            com.valdano.intent.sdk.api.models.a.STAGE_SIMULATOR -> true
            com.valdano.intent.sdk.api.models.a.SANDBOX -> true
            else -> false
        }
    }
}
