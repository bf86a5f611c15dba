package app.dispatch

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the SDK: the factory of a new session with the merchant's settings, then (off the caller's
 * thread) the config sync, the local event store's size check and the event upload loop.
 */
fun init(
    context: Context,
    merchantId: String,
    appId: String?,
    flowId: String,
    environment: com.valdano.intent.sdk.api.models.a,
): ObjectFactory {
    val factory = ObjectFactory(
        context,
        mapOf(
            "com.valdano.android.sdk.MerchantId" to merchantId,
            "com.valdano.android.sdk.AppId" to appId,
            "flowId" to flowId,
            "merchantSdkEnv" to environment,
        ),
    )
    PhonePeSdk.sdkInstance = factory
    CoroutineScope(Dispatchers.IO).launch {
        checkLocalEventSizeLimit()
        syncEvents()
    }
    return factory
}
