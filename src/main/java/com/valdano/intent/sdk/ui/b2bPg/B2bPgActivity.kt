/*
 * Runs a payment web flow that talks to page script through a bridge: results of native actions
 * become javascript: calls, posted to a WebViewModel's view state. onCreate first runs
 * setupActivity, which reads the ObjectFactory from the launch intent, registers it in BridgeArgs
 * and installs a shared HTTP response cache once. Only then does it build the PgPaymentViewModel
 * and start either card validation or the payment call. invokeAppIntent opens external apps
 * through an activity-result launcher and reports launch success or failure back to the page. The
 * deeplink flag and the latest payment response survive recreation through the saved-instance
 * bundle.
 */
package com.valdano.intent.sdk.ui.b2bPg

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.support.v4.media.session.b
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.j
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.f
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.b2b.ActivityCancelListener
import app.b2b.ActivityClickListener
import app.b2b.ActivityResultHandler
import app.bridge.BridgeCallback
import app.callbacks.ViewStateObserver
import app.dispatch.BridgeArgs
import app.dispatch.EventManager
import app.dispatch.ObjectFactory
import app.dispatch.PhonePeSdk
import app.error.ErrorType
import app.events.MessageEvent
import app.sdk.ExecutorInitializationStrategy
import app.state.ItemGroup
import app.viewmodel.PgPaymentViewModel
import app.viewmodel.ViewModelFactory
import app.viewmodel.WebViewModel
import app.webview.updatePaymentStateAndValidate
import com.android.billingclient.api.v
import com.payu.custombrowser.util.e
import com.valdano.intent.sdk.LayoutResources
import com.valdano.intent.sdk.StringResources
import com.valdano.intent.sdk.api.models.transaction.paymentMode.a
import java.io.File

class B2bPgActivity : AppCompatActivity(), BridgeCallback {

    companion object{
        /**
         * Equals Activity.RESULT_CANCELED, which is 0.
         */
        const val defaultResultCode = Activity.RESULT_CANCELED
    }

    lateinit var objectFactory: ObjectFactory
    lateinit var bridgeViewModel: WebViewModel
    lateinit var callbackName: String
    lateinit var callbackId: String
    val backPressHandler = ItemGroup()
    @JvmField
    var deeplinkLaunched = false
    lateinit var pgViewModel: PgPaymentViewModel

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * registerForActivityResult requires; invokeAppIntent launches through this one, whose handler
     * gets variant 0 while resultLauncher's gets 1.
     */
    val appIntentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        j(2),
        ActivityResultHandler(this, 0)
    )

    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        j(2),
        ActivityResultHandler(this, 1)
    )

    /**
     * Records a merchant-result analytics event built from the result code and the extras' string
     * form (empty when there are no extras), then returns the result; any failure from the event
     * manager is swallowed.
     */
    fun finishWithResult(resultCode: Int, intent: Intent) {
        val eventData = mapOf<String,String>(
            "resultCode" to resultCode.toString(),
            "intentExtras" to (intent.extras?.toString() ?: "")
        )
        try {
            val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
            val event = eventManager.createEvent("B2B_PG_MERCHANT_RESULT_SENT")
            for ((key, value) in eventData) {
                event.put(value, key)
            }
            eventManager.saveEvent(event)
        } catch (e: Exception) {
            // analytics failures must not block returning the result
        }
        // setResult has to come before finish, or the caller does not receive this result.
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Opens deeplink with an ACTION_VIEW intent, limited to packageName when it is non-blank, and
     * answers the page through sendBridgeCallback using callback and callbackId. On success the
     * answer goes in the message slot and is sent before the launch; on failure it goes in the
     * error slot. Nothing is sent when the activity is already finishing.
     */
    fun invokeAppIntent(callbackId: String, deeplink: String, packageName: String?, callback: String) {
        com.google.android.gms.common.wrappers.a.log(
            "WebPaymentActivity",
            "invoking app intent, url=$deeplink",
            null
        )
        try {
            // Stored on the activity, replacing the values from any earlier call.
            callbackName = callback
            this.callbackId = callbackId
            val convertedPackageName = packageName

            val uri = Uri.parse(deeplink)
            String.format("request activity start for result for uri = {%s}.", uri)
            Intent().also {
                it.action = Intent.ACTION_VIEW
                it.data = uri
                if (!convertedPackageName.isNullOrBlank()) {
                    it.setPackage(convertedPackageName)
                }
            }.also { intent ->
                if (!this@B2bPgActivity.isFinishing) {
                    String.format("starting activity for intent = {%s}.", intent)
                    // A null result means no installed activity can handle the intent, so the else
                    // branch reports INTENT_RESOLVE_ACTIVITY_NULL instead of launching.
                    val packageName = intent.resolveActivity(this@B2bPgActivity.packageManager)
                    if (packageName != null) {
                        val bodyStr =
                            b.bridgeAnswer(ErrorType.APP_INTENT_LAUNCH_SUCCESS, null)
                        e.e("SUCCESS", bodyStr)
                        sendBridgeCallback(
                            callback,
                            null,
                            null,
                            callbackId,
                            bodyStr
                        )
                        appIntentLauncher.launch(intent)
                        return
                    } else {
                        com.google.android.gms.common.wrappers.a.log(
                            "WebPaymentActivity",
                            "no pkg found to launch intent",
                            null
                        )
                        e.e(
                            "FAILED",
                            "INTENT_RESOLVE_ACTIVITY_NULL"
                        )
                        sendBridgeCallback(
                            callback, b.bridgeAnswer(
                                ErrorType.APP_INTENT_LAUNCH_FAILED,
                                "INTENT_RESOLVE_ACTIVITY_NULL"
                            ), null, callbackId, null
                        )
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            // Any exception from building, resolving or launching the intent reaches the page as
            // GENERIC_EXCEPTION with its message.
            com.google.android.gms.common.wrappers.a.log("WebPaymentActivity", "error in invokeAppIntent", exception)
            e.e("FAILED", exception.localizedMessage)
            sendBridgeCallback(
                callback,
                b.bridgeAnswer(ErrorType.GENERIC_EXCEPTION, exception.localizedMessage),
                null,
                callbackId,
                null
            )
            return
        }
    }

    /**
     * Builds a call of the form funcName('error' , 'body' , 'callbackId' , 'callbackMessage') with
     * each argument escaped, and posts it as a MessageEvent. String.format prints a null argument
     * as the text null, so funcName cb, error and body null, id 7 and message ok give
     * javascript:cb('null'  , 'null' , '7' , 'ok').
     */
    fun sendBridgeCallback(
        funcName: String?,
        error: String?,
        body: String?,
        callbackId: String?,
        callbackMessage: String?
    ) {
        val callbackText: String =
            objectFactory
                .get(ExecutorInitializationStrategy::class.java)
                .run {
                    String.format(
                        "javascript:%s('%s'  , '%s' , '%s' , '%s')",
                        funcName,
                        jsStringEscape(error),
                        jsStringEscape(body),
                        jsStringEscape(callbackId),
                        jsStringEscape(callbackMessage)
                    )
                }
        "onBridgeCallBack: $callbackText"
        // Once the activity is finishing the message is dropped instead of being posted.
        if (!isFinishing)
            bridgeViewModel
                .viewState
                .postValue(
                    MessageEvent(
                        callbackText
                    )
                )
    }

    private fun jsStringEscape(value: String?): String? {
        if (value == null) return null
        val out = StringBuilder(value.length + 16)
        for (ch in value) {
            when (ch) {
                '\\' -> out.append("\\\\")
                '\'' -> out.append("\\'")
                '"' -> out.append("\\\"")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\u2028' -> out.append("\\u2028")
                '\u2029' -> out.append("\\u2029")
                '%' -> out.append("\\x25")
                else -> if (ch < ' ') out.append(String.format("\\u%04x", ch.code)) else out.append(ch)
            }
        }
        return out.toString()
    }

    /**
     * Calls super.onCreate itself, so onCreate must run it first. The launch intent has to carry a
     * data_factory extra, or the !! throws.
     */
    fun setupActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activty_web_payment)
        objectFactory = intent.getParcelableExtra("data_factory")!!
        bridgeViewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        // Must be set before the cache directory is built below, which dereferences it with !!.
        ObjectFactory.context = applicationContext
        objectFactory.get(BridgeArgs::class.java)
            .also {
                it["ObjectFactory"] = objectFactory
            }
        // the HTTP response cache is set up only once
        var httpResponseCache =
            ObjectFactory.getCached(HttpResponseCache::class.java.getCanonicalName())
        // A cache already stored by an earlier instance ends setup here; everything after this
        // point only installs and stores the cache.
        if (httpResponseCache != null) {
            return
        }
        try {
            // A cache already installed in the process is reused and stored instead of being
            // replaced.
            var cacheRes = HttpResponseCache.getInstalled()
            if (cacheRes == null) {
                objectFactory.get(ExecutorInitializationStrategy::class.java)
                val cacheDir = File(
                    ObjectFactory.context!!.cacheDir,
                    "phonepesdkcache"
                )
                objectFactory.get(ExecutorInitializationStrategy::class.java)
                    .run {
                        String.format(
                            "trying to setup http cache in dir = {%s}.",
                            cacheDir
                        )
                    }
                // 1024 * 512 * 2 is 1,048,576 bytes, a 1 MiB limit, in the phonepesdkcache folder
                // under the app cache directory.
                cacheRes = HttpResponseCache.install(
                    cacheDir,
                    (1024 * 512 * 2).toLong()
                )
            }
            ObjectFactory.setCached(
                cacheRes,
                HttpResponseCache::class.java.getCanonicalName()
            )
        } catch (e: Exception) {
            // On failure nothing is stored, so the next activity instance tries the install again.
            e.message
        }
    }

    /**
     * Back does not leave directly: it shows a confirmation dialog whose message and yes/no labels
     * come from string resources, with ActivityClickListener variants 0 and 1 for the buttons and
     * an ActivityCancelListener also attached.
     */
    override fun onBackPressed() {
        backPressHandler.hasEnabledChild()
        val builder = v(this)
        val params = builder.b as f
        params.k = ActivityCancelListener(this@B2bPgActivity, 0)
        params.f = getString(StringResources.payment_cancel_confirmation)
        getString(StringResources.yes).let {
            params.g = it
            params.h = ActivityClickListener(this@B2bPgActivity, 0)
        }
        getString(StringResources.no).let {
            params.i = it
            params.j = ActivityClickListener(this@B2bPgActivity, 1)
        }
        builder
            .m()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState)
        // Built once per instance through ViewModelFactory with the ObjectFactory and the launch
        // extras.
        if (!::pgViewModel.isInitialized){
            pgViewModel = ViewModelProvider(this,ViewModelFactory(objectFactory, intent.extras))[PgPaymentViewModel::class.java]
        }
        // The response from the launch intent is the fallback; a saved bundle overrides it only
        // when it holds B2B_PG_Response, which onSaveInstanceState writes only for a non-blank
        // response.
        var savedPaymentResponse = intent.getStringExtra("B2B_PG_Response")
        if(savedInstanceState!=null){
            deeplinkLaunched = savedInstanceState.getBoolean("deeplink_launched",false)
            val savedResponse = savedInstanceState.getString("B2B_PG_Response", savedPaymentResponse)
            savedPaymentResponse = savedResponse
        }
        // The loader is shown on launch when the extra is missing.
        val shouldShowLoader = intent.getBooleanExtra("show_loader_on_launch", true)
        // Card payments go through internal card validation unless isExternalCardValidation is
        // cached in ObjectFactory; other modes, or card payments with the flag cached, start the
        // API call directly.
        if(pgViewModel.request.paymentModeName == a.CARD.name && ObjectFactory.getCached("isExternalCardValidation") == null){
            com.google.android.gms.common.wrappers.a.log("PgActivity","New card details validation required",null)
            try {
                val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
                eventManager.saveEvent(eventManager.createEvent("VALIDATE_CARD_DETAILS_INTERNAL_CALL"))
            } catch (e: Exception) {
                // analytics failures are ignored
            }
            updatePaymentStateAndValidate(savedPaymentResponse, shouldShowLoader)
        }else{
            pgViewModel.startApiCall(savedPaymentResponse,shouldShowLoader)
        }

        // Observers are attached after the work starts; LiveData hands its latest value to an
        // observer once the activity is active, so an early result is still delivered.
        pgViewModel.resultLiveData.observe(this,B2bPgResultObserver(this,shouldShowLoader))

        pgViewModel.loadingLiveData.observe(this, ViewStateObserver(this, 3))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("deeplink_launched",deeplinkLaunched)
        val paymentResponse = pgViewModel.paymentResponse
        // A blank or null response is not saved, so after recreation onCreate falls back to the
        // launch intent's B2B_PG_Response.
        if(!paymentResponse.isNullOrBlank()){
            outState.putString("B2B_PG_Response",paymentResponse)
        }
    }
}
