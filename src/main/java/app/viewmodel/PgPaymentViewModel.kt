/*
 * Drives a payment-gateway pay call and reports its outcome through LiveData. The constructor
 * takes the request and an sdk context message from the arguments Bundle. startApiCall either
 * reuses a response body it was given or, on an IO coroutine, calls the pay endpoint; when the
 * payment mode is CARD it first fetches an encryption key and rebuilds request.paymentMode. Each
 * path ends in handlePaymentResponse or postError, which post a ValueHolder to resultLiveData and
 * set loadingLiveData back to false. Analytics events are logged through EventManager at each
 * step, with exceptions from logging caught so they do not stop the flow.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.EventManager
import app.dispatch.ObjectFactory
import app.dispatch.PhonePeSdk
import app.error.BaseHolder
import app.error.KeyValuePair
import app.error.LabelValue
import app.error.NoneValue
import app.error.TextValue
import app.error.TypedValue
import app.error.ValueHolder
import app.model.JsonModel
import app.model.ParcelableMessage
import app.param.MerchantParam
import app.param.OrderParam
import app.payment.model.TripleValue
import app.status.StatusType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import tls.TlsClient

class PgPaymentViewModel(
    @JvmField val sdkContext: ObjectFactory,
    arguments: Bundle?
) : ViewModel() {

    /**
     * Set by startApiCall to its argument, which may be null, and overwritten with the body in
     * handlePaymentResponse.
     */
    var paymentResponse: String? = null

    /**
     * Null when arguments is null or the key is absent; handlePaymentResponse then puts an empty
     * string into the KeyValuePair result.
     */
    @JvmField val openIntentApp = arguments?.getString("openIntentWithApp")

    @JvmField val resultLiveData = MutableLiveData<BaseHolder>()
    /**
     * Starts false; startApiCall posts showLoader here, and both handlePaymentResponse and
     * postError post false again.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Reassigned on the IO coroutine for CARD payments, so the later pay call in the same
     * coroutine sends the rebuilt card payload.
     */
    lateinit var request: TripleValue

    /**
     * Main-dispatched scope tied to job; onCleared cancels job, which also cancels any pay flow
     * still running when the ViewModel is cleared.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * For PAY_PAGE calls, startApiCall fills mappingPayload and flowId before
     * handlePaymentResponse can pass this object into a TypedValue, so that order matters.
     */
    val paymentState = StatusType()

    init {
        // Stores the Bundle's sdk_context parcelable, or a new ParcelableMessage if it is missing,
        // so the pay call can later read its payload from sdkContext.
        sdkContext.put(ParcelableMessage::class.java, arguments?.getParcelable("sdk_context") ?: ParcelableMessage())
        // A missing request argument throws at once, so the ViewModel cannot be built without one;
        // a value of another type fails the cast instead.
        request = (arguments?.getSerializable("request")
            ?: throw NullPointerException("null cannot be cast to non-null type com.valdano.intent.sdk.ui.b2bPg.models.enums.B2bPgV2RequestInternal")) as TripleValue
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Picks the message by connectivity. With active network info that is connected or connecting,
     * it uses body, or "Something went wrong: 500" for code 500 when body is null. With no active
     * network info, or with a disconnected one, it reports "Network unavailable." whatever the
     * code. Because it uses postValue, it can be called from the IO coroutine.
     */
    fun postError(code: Int, body: String?) {
        val cm = ObjectFactory.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val message = cm.activeNetworkInfo?.let {
            if (it.isConnectedOrConnecting) {
                body ?: "Something went wrong: $code"
            } else {
                "Network unavailable."
            }
        } ?: "Network unavailable."

        resultLiveData.postValue(ValueHolder(TextValue(message)))
        loadingLiveData.postValue(false)
    }

    /**
     * Runs on the caller's thread for a body passed to startApiCall, and on the IO coroutine for a
     * live pay response.
     */
    internal fun handlePaymentResponse(responseBody: String) {
        paymentResponse = responseBody

        // Local helper; the try around its call catches exceptions from the SDK lookup or from
        // saving the event.
        fun logEvent(eventId: String) =
            PhonePeSdk.sdk
                .get(EventManager::class.java)
                .run {
                    val ev = createEvent(eventId)
                    saveEvent(ev)
                }

        try {
            logEvent("B2B_PG_API_CALL_SUCCESS")
        } catch (_: Exception) {
        }

        // If the body parses to an OrderParam, a paymentModeType of UPI_COLLECT in any letter case
        // gives NoneValue. Otherwise a non-blank intentUrl gives KeyValuePair, then a non-blank
        // redirectUrl gives TypedValue with paymentState. Failing both, the raw body becomes a
        // LabelValue, as it also does when parsing yields null.
        val result = (
                JsonModel.fromJson(responseBody, sdkContext, OrderParam::class.java) as OrderParam?
                ) ?.let { order ->

            val mode = order.getParam("paymentModeType") as String?
            if (mode.equals("UPI_COLLECT", ignoreCase = true)) return@let NoneValue.INSTANCE

            val intentUrl = order.getParam("intentUrl") as String? ?: ""
            // Checked before redirectUrl, so a response carrying both fields yields the
            // KeyValuePair result.
            if (intentUrl.isNotBlank()) {
                val paymentApp = order.getParam("intentUrl") as String? ?: ""
                val openIntentAppId = openIntentApp ?: ""
                KeyValuePair(paymentApp, openIntentAppId)
            } else {
                val redirectUrl = order.getParam("redirectUrl") as String? ?: ""
                if (redirectUrl.isNotBlank()) {
                    val redirectLink = order.getParam("redirectUrl") as String? ?: ""
                    TypedValue(redirectLink, paymentState)
                } else {
                    LabelValue(responseBody)
                }
            }
        } ?: LabelValue(responseBody)

        val resultHolder = ValueHolder(result)
        resultLiveData.postValue(resultHolder)
        loadingLiveData.postValue(false)
    }

    /**
     * A non-null, non-blank body counts as an already received pay response: it is handled at once
     * on the caller's thread, with no network call. Otherwise the pay flow starts on
     * Dispatchers.IO and this method returns immediately.
     */
    fun startApiCall(body: String?, showLoader: Boolean) {
        // Posted before either branch; on the short-circuit path handlePaymentResponse then posts
        // false.
        loadingLiveData.postValue(showLoader)
        paymentResponse = body

        if (!body.isNullOrBlank()) {
            com.google.android.gms.common.wrappers.a.log("PgBaseVm", "PAY API response detected, not making API call", null)
            handlePaymentResponse(body)
            return
        }

        com.google.android.gms.common.wrappers.a.log("PgBaseVm", "starting PG API call", null)

        try {
            PhonePeSdk.sdk
                .get(EventManager::class.java)
                .let { em ->
                    val event = em.createEvent("B2B_PG_API_CALL_STARTED")
                    em.saveEvent(event)
                }
        } catch (_: Exception) {
        }

        // Each async is awaited at once, so the key fetch and the pay call run one after the other
        // within this coroutine.
        scope.launch(Dispatchers.IO) {
            try {
                PhonePeSdk.sdk
                    .get(EventManager::class.java)
                    .let { em ->
                        val event = em.createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_STARTED")
                        em.saveEvent(event)
                    }
            } catch (_: Exception) {
            }

            // Card payments first fetch an encryption key, then rewrite request.paymentMode into the
            // card payload that the pay call below sends.
            if (request.paymentModeName == com.valdano.intent.sdk.api.models.transaction.paymentMode.a.CARD.name) {
                val result = async {

                    // When isTestEnvironment is true the token is prefixed with "O-Bearer ",
                    // otherwise with "Bearer "; the pay call below uses the same rule.
                    val headers = linkedMapOf(
                        "Authorization" to "${if (PhonePeSdk.isTestEnvironment(sdkContext)) "O-Bearer " else "Bearer "}${request.token}"
                    )

                    // SANDBOX, STAGE and STAGE_SIMULATOR use /apis/b2b-pg; every other environment
                    // uses /apis/pg.
                    val endPoint = when (PhonePeSdk.environment) {
                        com.valdano.intent.sdk.api.models.a.SANDBOX,
                        com.valdano.intent.sdk.api.models.a.STAGE,
                        com.valdano.intent.sdk.api.models.a.STAGE_SIMULATOR -> "/apis/b2b-pg"

                        else -> "/apis/pg"
                    }

                    val url = com.google.firebase.heartbeatinfo.e.o(
                        sdkContext,
                        endPoint,
                        "/payments/v2/sdk/encryption-key"
                    )

                    com.payu.checkoutpro.utils.b.a(
                        8,
                        sdkContext.get(TlsClient::class.java),
                        url,
                        headers
                    )
                }.await()

                // On failure it logs an event, posts the error and returns from the coroutine, so
                // no pay call is made for a CARD request without a key response.
                if (!result.isSuccessful) {
                    com.google.android.gms.common.wrappers.a.log("PgV2Vm", "card encryption api call failure", null)

                    try {
                        val em = PhonePeSdk.sdk.get(EventManager::class.java)
                        val event = em.createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_FAILED")
                        em.saveEvent(event)
                    } catch (_: Exception) {
                    }

                    postError(result.code, result.body)
                    return@launch
                } else {
                    com.google.android.gms.common.wrappers.a.log("PgV2Vm", "card encryption api call success", null)

                    try {
                        PhonePeSdk.sdk
                            .get(EventManager::class.java)
                            .let { em ->
                                val event =
                                    em.createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_SUCCESS")
                                em.saveEvent(event)
                            }
                    } catch (_: Exception) {
                    }

                    // optString gives an empty string and optLong gives 0 for missing fields; a
                    // missing key therefore sends the plain-field branches below.
                    val jsonResponse = JSONObject(result.body)
                    val keyFromApi = jsonResponse.optString("encryptionKey")
                    val encryptionKeyId = jsonResponse.optLong("keyId")

                    // The !! expects paymentMode to be set for CARD requests; the helper reads the
                    // card fields from that JSON.
                    val originalCard =
                        buildCardPaymentMode(request.paymentMode!!, encryptionKeyId, keyFromApi)

                    val cvv = originalCard.cvv
                    val cardNumber = originalCard.number

                    // This JSON becomes the new paymentMode: type comes from the card object's
                    // paymentMode name, and authMode is fixed to 3DS.
                    val payloadRequest = JSONObject()
                    payloadRequest.put("type", originalCard.paymentMode.name)
                    payloadRequest.put("authMode", "3DS")

                    val cardDetails = JSONObject()

                    val encryptionKey = originalCard.encryptionKey
                    // With a non-blank key, the number and cvv go out as rsaEncrypt output under
                    // encryptedCardNumber and encryptedCvv. With a null or blank key, the
                    // cardNumber and cvv fields are used instead.
                    if (encryptionKey?.isNotBlank() == true) {
                        val encryptedNumber = com.payu.gpay.utils.GpayUtils.rsaEncrypt(cardNumber, encryptionKey)
                        cardDetails.put("encryptedCardNumber", encryptedNumber)
                    } else {
                        cardDetails.put("cardNumber", cardNumber)
                    }

                    if (encryptionKey?.isNotBlank() == true) {
                        val encryptedCvv = com.payu.gpay.utils.GpayUtils.rsaEncrypt(cvv, encryptionKey)
                        cardDetails.put("encryptedCvv", encryptedCvv)
                    } else {
                        cardDetails.put("cvv", cvv)
                    }

                    // encryptionKeyId is added only when the card object's keyId is non-null.
                    originalCard.keyId?.let { keyId ->
                        cardDetails.put("encryptionKeyId", keyId.toLong())
                    }

                    cardDetails.put("cardHolderName", originalCard.holderName)

                    val expiry = JSONObject()
                    expiry.put("month", originalCard.month)
                    expiry.put("year", originalCard.year)
                    cardDetails.put("expiry", expiry)

                    payloadRequest.put("cardDetails", cardDetails)
                    payloadRequest.put("merchantUserId", originalCard.merchantUserId)

                    // Keeps the token and payment mode name but swaps in the card JSON, which the
                    // pay call parses as paymentMode.
                    request = TripleValue(request.token, payloadRequest.toString(), request.paymentModeName)
                }
            }

            val result = async {
                val msg = sdkContext.get(ParcelableMessage::class.java)
                com.google.android.gms.common.wrappers.a.log("APIHelperV2", "starting pg payment api call", null)
                val headers = linkedMapOf(
                    "Authorization" to "${if (PhonePeSdk.isTestEnvironment(sdkContext)) "O-Bearer " else "Bearer "}${request.token}",
                )
                val httpClient = sdkContext.get(TlsClient::class.java)

                // PAY_PAGE requests go to /checkout/v2/sdk/pay and all others to
                // /payments/v2/sdk/pay, under the environment's endpoint.
                val extendedPath =
                    if (request.paymentModeName == com.valdano.intent.sdk.api.models.transaction.paymentMode.a.PAY_PAGE.name) "/checkout" else "/payments"

                val endPoint = when (PhonePeSdk.environment) {
                    com.valdano.intent.sdk.api.models.a.SANDBOX,
                    com.valdano.intent.sdk.api.models.a.STAGE,
                    com.valdano.intent.sdk.api.models.a.STAGE_SIMULATOR -> "/apis/b2b-pg"

                    else -> "/apis/pg"
                }

                val url = com.google.firebase.heartbeatinfo.e.o(
                    sdkContext,
                    endPoint,
                    "$extendedPath/v2/sdk/pay"
                )

                // The body combines paymentMode, parsed as a JSON object, with the sdk context
                // payload stored during init.
                val merchantParam = MerchantParam()
                try {
                    // If request.paymentMode does not parse as JSON, "paymentMode" is left out and the
                    // call still proceeds.
                    val parsedJson = JSONObject(request.paymentMode!!)
                    merchantParam.put(parsedJson, "paymentMode")
                } catch (ex: Exception) {
                    ex.message
                }

                // Uses the ParcelableMessage registered in init, which may be an empty one when
                // the Bundle had none.
                merchantParam.put(msg.payload, "sdkContext")

                com.payu.checkoutpro.utils.b.b(
                    httpClient,
                    url,
                    merchantParam.build(),
                    headers
                )
            }.await()

            // The failure event carries responseCode and error, and postError then chooses the
            // message shown.
            if (!result.isSuccessful) {
                com.google.android.gms.common.wrappers.a.log("PgV2Vm", "api call failure", null)

                val extra = mapOf(
                    "responseCode" to "${result.code}",
                    "error" to "${result.body}"
                )

                try {
                    PhonePeSdk.sdk
                        .get(EventManager::class.java)
                        .let { em ->
                            val evt = em.createEvent("B2B_PG_API_CALL_FAILED")
                            extra.forEach { (k, v) ->
                                evt.put(v, k)
                            }
                            em.saveEvent(evt)
                        }
                } catch (_: Exception) {
                }

                postError(result.code, result.body)
            } else {
                com.google.android.gms.common.wrappers.a.log("PgV2Vm", "api call success", null)

                // Both branches call handlePaymentResponse; PAY_PAGE first sets the mapping
                // payload and flowId, and flowId falls back to empty when the config has no value.
                if (request.paymentModeName == com.valdano.intent.sdk.api.models.transaction.paymentMode.a.PAY_PAGE.name) {
                    com.google.android.gms.common.wrappers.a.log("PgV2Vm", "updating pay page context", null)
                    paymentState.mappingPayload =
                        JSONObject().put(
                            "mappingId",
                            com.google.firebase.heartbeatinfo.e.b.n(sdkContext)
                        ).toString()
                    paymentState.flowId = (ObjectFactory
                        .getConfig("flowId") as String?) ?: ""
                    handlePaymentResponse(result.body)
                } else {
                    handlePaymentResponse(result.body)
                }
            }
        }
    }

    companion object {
        /**
         * Nested cardDetails and expiry are read with optString and parsed again, so each may be a
         * JSON object or a JSON string, but a missing one makes the JSONObject constructor throw.
         * tokenKey and encryptionKey are passed straight into the card object, and the activity
         * extension passes null for both.
         */
        @JvmStatic
        fun buildCardPaymentMode(
            jsonString: String?,
            tokenKey: Long?,
            encryptionKey: String?
        ): com.valdano.intent.sdk.api.models.transaction.paymentMode.b =
            JSONObject(jsonString).let { root ->
                val cardDetails = JSONObject(root.optString("cardDetails"))
                val number = cardDetails.optString("cardNumber")
                val cvv = cardDetails.optString("cvv")
                val holderName = cardDetails.optString("cardHolderName")
                val expiry = JSONObject(cardDetails.optString("expiry"))
                val month = expiry.optString("month")
                val year = expiry.optString("year")
                val merchantUserId = root.optString("merchantUserId")

                com.valdano.intent.sdk.api.models.transaction.paymentMode.b(
                    number,
                    holderName,
                    cvv,
                    month,
                    year,
                    merchantUserId,
                    tokenKey,
                    encryptionKey
                )
            }

        /**
         * Logs the intent URI, target package and failure reason on one event; null values are
         * passed on as they are, and exceptions from logging are caught.
         */
        @JvmStatic
        fun reportIntentFailure(uri: String?, pkg: String?, msg: String?) {
            val map = mapOf("intentUri" to uri, "targetPackageName" to pkg, "failureReason" to msg)
            try {
                PhonePeSdk.sdk
                    .get(EventManager::class.java)
                    .let { em ->
                        val evt = em.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_FAILED")
                        map.forEach { (k, v) -> evt.put(v, k) }
                        em.saveEvent(evt)
                    }
            } catch (_: Exception) {
            }
        }
    }
}
