/*
 * Binds to another app's bridge service and, once connected, sends one request over a raw binder
 * transaction on an IO coroutine, then passes the reply string to the caller's callback on the
 * main thread. Every response goes through sendResponse, whose atomic flag lets only the first of
 * three reach the callback and be recorded as an APP_RESULT event: the worker's result, a binding
 * death, or a disconnect. connectionJob is shared between the worker and the death and disconnect
 * handlers: while the job is still active, either handler cancels it and reports an
 * APP_NOT_RESPONDING failure. Requests named establishBridge stop at connection and send nothing.
 */
package app.bridge

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import app.binder.BinderInterface
import app.binder.BinderProxy
import app.dispatch.EventManager
import app.dispatch.ObjectFactory
import app.dispatch.PhonePeSdk
import com.google.android.gms.common.wrappers.a
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Connection to the app's merchant bridge service. Once bound it sends the request and
 * passes only the first response back to the callback.
 */
class BridgeServiceConnection(
    val sdk: ObjectFactory,
    val request: BridgeRequest,
    val callback: (String?) -> Unit
) :
    ServiceConnection {

    /**
     * Flipped once by sendResponse, so the callback fires only once when the worker's finally
     * block and a death or disconnect both try to respond.
     */
    val responded = AtomicBoolean(false)
    /**
     * Set in onServiceConnected. The death and disconnect handlers report a failure only while
     * this job is still active, and they clear it after cancelling.
     */
    var connectionJob: Job? = null

    fun unbind() {
        try {
            // Exceptions are swallowed, so a second call (worker finally plus onBindingDied) or a
            // call on a connection that is no longer bound does not throw.
            ObjectFactory.context?.unbindService(this)
        } catch (e: Exception) {
        }
    }

    fun sendResponse(result: String?) {
        // compareAndSet checks and sets in one atomic step, so when two threads race here exactly
        // one of them proceeds.
        if (!responded.compareAndSet(false, true)) {
            a.log("SdkToApp", "response already sent, ignoring $result", null)
            return
        }

        // The callback is posted to the main dispatcher, so it runs asynchronously and may run
        // after the event below is saved.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            callback.invoke(result)
        }


        a.log("SdkToApp", "sending response back: $result", null)
        // A null result is recorded as an empty string in the event.
        val params = mapOf("result" to (result ?: ""))
        try {
            val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
            val event = eventManager.createEvent("APP_RESULT")
            for ((key, value) in params) {
                event.put(value, key)
            }
            eventManager.saveEvent(event)
        } catch (e: Exception) {
        }
    }

    override fun onBindingDied(name: ComponentName?) {
        a.log("SdkToApp", "died", null)
        unbind()

        // Reports a failure only if the worker has not finished. Once the worker completes, its
        // finally block has already responded.
        if (connectionJob?.isActive == true) {
            connectionJob?.cancel(null)
            connectionJob = null
            sendResponse(JSONObject().apply {
                put("result", false)
                put("failureReason", "APP_NOT_RESPONDING")
            }.toString())
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // For establishBridge, binding itself is the goal: no job is started, nothing is sent, the
        // callback is not invoked here and the connection stays bound.
        if (request.requestName == "establishBridge") {
            return;
        }

        connectionJob =
            CoroutineScope(Dispatchers.IO).launch {
                var result: String? = null
                try {
                    val requestName = request.requestName

                    val requestJSON = request.toJson()

                    a.log("SdkToApp", "Making req : $requestName", null)
                    val api: BinderInterface? = if (binder == null) {
                        null
                    } else {
                        // A matching local interface is returned only when the service lives in
                        // this process; otherwise the raw binder is wrapped in a proxy.
                        val local = binder.queryLocalInterface("com.valdano.app.external.sdksupport.MerchantBridge")
                        if (local is BinderInterface) local else BinderProxy(binder)
                    }
                    val packageName = ObjectFactory.context!!.packageName
                    // If api is null or not a BinderProxy, this cast throws and the catch below
                    // logs it, leaving result null.
                    val proxy = api as BinderProxy

                    // transaction 1: request name, request json and the caller's package
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        // The write order (token, request name, JSON, package) must match the
                        // order in which the remote side reads transaction code 1.
                        data.writeInterfaceToken("com.valdano.app.external.sdksupport.MerchantBridge")
                        data.writeString(requestName)
                        data.writeString(requestJSON)
                        data.writeString(packageName)
                        proxy.binder.transact(1, data, reply, 0)
                        // readException rethrows any exception the remote side wrote into the
                        // reply, before the result string is read.
                        reply.readException()
                        result = reply.readString()
                    } finally {
                        // The parcels are recycled in finally so they are released even if
                        // transact or readException throws.
                        reply.recycle()
                        data.recycle()
                    }

                    ObjectFactory.handleResult(result, requestName)
                } catch (e: Exception) {
                    a.log("SdkToApp", "error in communication", e)
                } finally {
                    // Runs on both the success and error paths, so either way the caller is
                    // answered (with null on error) and the binding is released.
                    sendResponse(result)
                    unbind()
                }
            }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        a.log("SdkToApp", "disconnected", null)

        // Same rule as onBindingDied, but without unbinding: after onServiceDisconnected the
        // binding is left in place.
        if (connectionJob?.isActive == true) {
            connectionJob?.cancel(null)
            connectionJob = null
            sendResponse(JSONObject().apply {
                put("result", false)
                put("failureReason", "APP_NOT_RESPONDING")
            }.toString())
        }
    }
}
