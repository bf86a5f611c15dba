/*
 * Drives an OTP-assisted card payment from initiation to a final result. startPayment posts the
 * payment parameters to the configured payment URL, and onPayUAsyncTaskResponse routes each
 * network reply by its request type to the native OTP flow, a web fallback (issuer URL or ACS
 * template) or a success, failure or error callback. Results reach the UI through the
 * MutableLiveData fields and reach the merchant through a.otpAssistCallback. Values saved while
 * initiating (merchantKey, transactionId, referenceId, submitOtpUrl, paymentResponse, flowName)
 * are read later by submitOtp, resendOtp, cancelTransaction and logAnalyticsEvent, so startPayment
 * and its reply come first. resetSession ends a session by stopping timers and network calls and
 * clearing a.otpAssistCallback and a.otpAssistConfig, so any callback has to run before it.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil

import androidx.appcompat.app.u
import androidx.fragment.app.N
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.google.android.datatransport.runtime.scheduling.jobscheduling.DispatchRunnable
import com.google.android.gms.common.wrappers.a
import com.google.android.gms.dynamite.f
import com.google.firebase.database.connection.d
import com.google.firebase.messaging.w
import com.payu.custombrowser.widgets.BrowserUtils
import com.payu.india.Model.AcsData
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PaymentResponse
import com.payu.otpassist.CheckTxnStatusForegroundService
import com.payu.otpassist.ResourceStrings
import com.payu.otpassist.apis.TxnStatusController
import com.payu.otpassist.models.NativeFlowData
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import com.payu.ui.UiCallback

import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer

import okhttp3.l

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PayUAsyncTaskResponse so that networkHandler delivers every reply to
 * onPayUAsyncTaskResponse. Implements TimeAnimator.TimeListener so that an animator can drive the
 * progress bar through onTimeUpdate.
 */
class OtpAssistViewModel(application: Application, val analytics: PayUAnalytics) :
    OtpAssistBaseViewModel(application), PayUAsyncTaskResponse, TimeAnimator.TimeListener {
    val errorMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    val issuerUrl: MutableLiveData<String?> = MutableLiveData<String?>()
    val acsPostData: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    val processingMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    val initiateResponse: MutableLiveData<String?> = MutableLiveData<String?>()
    val finishedState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val submitError: MutableLiveData<String?> = MutableLiveData<String?>()
    val pendingOtp: MutableLiveData<String?> = MutableLiveData<String?>()
    val submitResult: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    val autoReadEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    @JvmField
    val toastMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    val otpStatusText: MutableLiveData<String?> = MutableLiveData<String?>()
    val acsTemplateData: MutableLiveData<String?> = MutableLiveData<String?>()
    val otherData: MutableLiveData<String?> = MutableLiveData<String?>()
    val loadingState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val idleState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val retryState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val statusState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val statusMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    @JvmField
    val cancelState: MutableLiveData<String?> = MutableLiveData<String?>()
    val progressLiveData: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val timeoutState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    @JvmField
    val screenState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    @JvmField
    val consentState: MutableLiveData<String?> = MutableLiveData<String?>()
    val linkState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val submitEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val autoReadState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val submitFailed: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val resendEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val redirectReady: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val webFlowState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val fallbackState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val errorState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val acsReady: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val nativePaymentData: MutableLiveData<NativeFlowData?> = MutableLiveData<NativeFlowData?>()
    @JvmField
    val app: Application = application
    /**
     * In the code shown here, this timer is only cancelled and cleared, in resetSession.
     */
    var statusTimer: CountDownTimer? = null
    @JvmField
    var resendCount = 1
    var resendTimer: CountDownTimer? = null
    var submitTimer: CountDownTimer? = null
    /**
     * Set by each submitOtp call and read when the submit_otp reply arrives, to choose between the
     * manual and the auto submit analytics events.
     */
    var manualSubmit: Boolean = true
    var otpTimeoutTimer: CountDownTimer? = null
    /**
     * onTimeUpdate adds progressStep on each tick up to progressMax. Starting from 0, that is
     * 10000 / 25 = 400 ticks before the bar is full.
     */
    val progressStep = 25
    val progressMax = 10000
    /**
     * Duration in milliseconds of otpTimeoutTimer in the native OTP flow: 180000 ms is three
     * minutes.
     */
    val statusTimeoutMs = 180000
    /**
     * Shared by the initiate, submit and resend requests, and cancelled as a whole by
     * resetSession. cancelTransaction sends paytxn on a handler of its own instead.
     */
    val networkHandler = PayUNetworkHandler()
    var paymentResponse: PaymentResponse? = null
    var progressValue = 0
    /**
     * Kept so that a first gateway timeout can resend the same payment, and reused as the issuer
     * post data in the ACS-template fallback.
     */
    var paymentParams = ""
    var merchantKey: String? = null
    var transactionId: String? = null
    /**
     * Appended to every analytics value by logAnalyticsEvent, so events logged after a flow is
     * chosen carry that flow's name.
     */
    var flowName: String = ""
    @JvmField
    var referenceId: String? = null
    var submitOtpUrl: String? = null
    @JvmField
    var dialog: u? = null
    var acsUrl: String = ""
    @JvmField
    var currentUrl: String = ""
    @JvmField
    var uiCallback: UiCallback? = null
    var resumed: Boolean = false
    /**
     * True from startPayment until the initiate reply arrives.
     */
    var initiatePending = false
    /**
     * True while a submit_otp request is in flight. It is cleared twice in the reply handler,
     * before and after the reply is processed.
     */
    @JvmField
    var submitPending = false
    var fragmentManager: N? = null
    /**
     * Allows exactly one automatic retry of startPayment after a gateway timeout on the initiate
     * reply. It is not reset in this code, so any later timeout reports 1003.
     */
    var gatewayRetryCount = 0
    var lastRetry = -1
    /**
     * Package whose custom-tabs service startWebFlow binds to.
     */
    val browserPackage = "com.android.chrome"
    /**
     * Created with this view model. startWebFlow sets its context to the application before
     * binding it.
     */
    val tabsConnection: CustomTabsConnection = CustomTabsConnection(this)

    /**
     * Starts a payment from a query-style string such as "key=K&txnid=T&amount=1". It logs device
     * details, adds SDK markers to the parameters and posts them to a.otpAssistConfig.paymentUrl
     * with type "initiate_payment_response", so the reply lands in that branch of
     * onPayUAsyncTaskResponse. The initiate-reply branch also calls it again for its one
     * gateway-timeout retry.
     */
    fun startPayment(params: String) {
        val application: Application = this.app
        // The network must be up and a.otpAssistConfig must supply a payment URL. If either fails, the call
        // ends at the 1001 report below.
        if (BrowserUtils.isNetworkAvailable(application) && a.otpAssistConfig?.paymentUrl != null) {
            this.initiatePending = true
            this.paymentParams = params
            // Splits on "&" and then "=". "key=K&txnid=T&amount=" gives {key=K, txnid=T,
            // amount=""}, and in "a=b=c" only "b" is kept as the value of "a". Values are used as
            // they appear in the string.
            val hashMap = HashMap<String, String>()
            var sdkPlatform: String? = ""
            val stringTokenizer = StringTokenizer(params, "&")
            while (stringTokenizer.hasMoreTokens()) {
                val split = stringTokenizer.nextToken().split("=").toTypedArray()
                if (split.isNotEmpty()) {
                    hashMap.put(
                        split.get(0),
                        if (split.size > 1) split.get(1) else ""
                    )
                }
            }
            // Device analytics are sent only when both key and txnid are present. Any exception
            // while building or logging them is printed and the payment still goes ahead.
            if (hashMap.containsKey("key") && hashMap.containsKey("txnid")) {
                this.merchantKey = hashMap.get("key").toString()
                this.transactionId = hashMap.get("txnid").toString()
                val key = hashMap.get("key").toString()
                val txnId = hashMap.get("txnid").toString()
                val weakReference = WeakReference(application)
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("txnid", txnId)
                    jSONObject.put("merchant_key", key)
                    jSONObject.put(
                        "os_version",
                        "" + Build.VERSION.SDK_INT
                    )
                    jSONObject.put(
                        "device_manufacturer",
                        Build.MANUFACTURER
                    )
                    jSONObject.put("device_model", Build.MODEL)
                    jSONObject.put("otp_assist_sdk_version", "1.6.3")
                    jSONObject.put(
                        "package_name",
                        weakReference.get()!!.packageName
                    )

                    (AnalyticsFactory(
                        weakReference.get()!!.applicationContext
                    ).getAnalyticsClass(
                        AnalyticsType.PAYU_DEVICE_ANALYTICS
                    ) as PayUDeviceAnalytics).log(jSONObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The request is built from the caller's string plus fixed suffixes. The
            // secure-webview flag adds additional_param and sets flowName before any further
            // analytics are logged.
            var request = params + "&txn_s2s_flow=4"
            if (a.otpAssistConfig?.shouldShowSecureWebView == true) {
                this.flowName = "secure_webview_flow"
                request = request + "&additional_param={\"seamless_sdk\":\"0\"}"
            }
            this.processingMessage.setValue(application.getString(ResourceStrings.payu_processing_your_payment))
            val payUNetworkData = PayUNetworkData()
            val requestParams = HashMap<String, String>()
            val requestTokenizer = StringTokenizer(request, "&")
            while (requestTokenizer.hasMoreTokens()) {
                val split = requestTokenizer.nextToken().split("=").toTypedArray()
                if (split.isNotEmpty()) {
                    requestParams.put(
                        split.get(0),
                        if (split.size > 1) split.get(1) else ""
                    )
                }
            }
            // A caller-supplied sdk_platform must be JSON array text. This SDK's entry is appended
            // to it, so a one-entry array becomes two entries. If the text does not parse, the
            // JSONException skips the put, and the original value is sent unchanged.
            if (requestParams.containsKey("sdk_platform")) {
                sdkPlatform = requestParams.get("sdk_platform")
            }
            var requestBody: String?
            try {
                val platforms = if (!TextUtils.isEmpty(sdkPlatform)) JSONArray(sdkPlatform)
                else JSONArray()
                val platform = JSONObject()
                platform.put("platform", "android")
                platform.put("name", "otp_assist")
                platform.put("version", "1.6.3")
                platforms.put(platform)
                requestParams.put("sdk_platform", platforms.toString())
                requestBody = f.formBody(requestParams)
            } catch (e: JSONException) {
                requestBody = f.formBody(requestParams)
            }
            payUNetworkData.setRequest(requestBody)
            // This type string is the key onPayUAsyncTaskResponse switches on.
            payUNetworkData.setType("initiate_payment_response")
            payUNetworkData.setUrl(a.otpAssistConfig?.paymentUrl.toString())
            logRequest(
                payUNetworkData.getUrl(),
                payUNetworkData.getRequest(),
                payUNetworkData.getRequestType()
            )
            this.networkHandler.executeApi(payUNetworkData, this)
            // Set after the request is queued, so TxnStatusController refers to this view model
            // for the status checks that later branches start.
            TxnStatusController.viewModel = this
            return
        }
        reportError("1001", "No Internet", "startPayment")
    }

    /**
     * Only the URL and request type reach logAnalyticsEvent, so the entry also picks up flowName,
     * the transaction id and the merchant key from that method.
     */
    fun logRequest(url: String?, body: String?, method: String?) {
        // The body carries card details and OTPs, so it is kept out of the analytics log
        logAnalyticsEvent(
            "api",
            "Request URL: " + url + " Request Body: <redacted> Request Method: " + method
        )
    }

    /**
     * Posts the OTP to submitOtpUrl, which is set only by the native branch of the initiate reply.
     * If that URL is null or empty, the call does nothing at all, with no toast. Offline, it shows
     * a toast and sends nothing.
     */
    fun submitOtp(otp: String?, isManual: Boolean) {
        this.manualSubmit = isManual
        val application = this.app
        if (BrowserUtils.isNetworkAvailable(application)) {
            val url: String? = this.submitOtpUrl
            if (url != null && !url.isEmpty()) {
                this.submitPending = true
                // The submit timer starts before the request and is cancelled at the end of the
                // submit_otp reply, or by resetSession.
                this.submitTimer = OtpCountDownTimer(this, 3).start()
                this.processingMessage.setValue(
                    application.getString(ResourceStrings.payu_confirming_your_payment)
                )
                // Example body: referenceId R1 and OTP 123456 give "referenceId=R1&otp=123456".
                val request = "referenceId=" + this.referenceId + "&otp=" + otp
                val payUNetworkData = PayUNetworkData()
                payUNetworkData.setRequest(request)
                payUNetworkData.setUrl(this.submitOtpUrl)
                payUNetworkData.setType("submit_otp")
                logRequest(
                    payUNetworkData.getUrl(),
                    payUNetworkData.getRequest(),
                    payUNetworkData.getRequestType()
                )
                this.networkHandler.executeApi(payUNetworkData, this)
            }
        } else {
            this.toastMessage.setValue(
                application.getString(ResourceStrings.payu_otp_no_network)
            )
        }
    }

    /**
     * Asks the bank for a new OTP on the submit URL; the answer comes back as "resend_otp".
     */
    fun resendOtp() {
        val url: String? = this.submitOtpUrl
        // Offline, it shows a toast. With no submit URL, it returns without any sign.
        if (!BrowserUtils.isNetworkAvailable(app)) {
            this.toastMessage.setValue(app.getString(ResourceStrings.payu_otp_no_network))
        } else if (url != null && !url.isEmpty()) {
            val payUNetworkData = PayUNetworkData()
            payUNetworkData.setRequest("referenceId=" + this.referenceId + "&resendOtp=1")
            payUNetworkData.setUrl(url)
            payUNetworkData.setType("resend_otp")
            logRequest(payUNetworkData.getUrl(), payUNetworkData.getRequest(), payUNetworkData.getRequestType())
            this.networkHandler.executeApi(payUNetworkData, this)
        }
    }

    /**
     * Asks the server to cancel the transaction through "<paymentUrl><referenceId>/paytxn". With
     * paymentUrl "P" and reference "R1", the URL is "PR1/paytxn". The request is sent only when
     * both are present, but resetSession always runs at the end.
     */
    fun cancelTransaction(userCancelled: Boolean) {
        // Offline, it reports 1001 and resets without any request. The 1004 user-cancel report is
        // then skipped even when userCancelled is true.
        if (!BrowserUtils.isNetworkAvailable(this.app)) {
            reportError("1001", "No Internet", "cancelTransactionPayTxn")
            resetSession()
            return
        }
        val reference: String? = this.referenceId
        if (reference != null && !reference.isEmpty()) {
            if (a.otpAssistConfig?.paymentUrl != null) {
                // A new handler is used, so the resetSession at the end of this method, which
                // cancels only networkHandler, does not cancel this paytxn call.
                val payUNetworkHandler = PayUNetworkHandler()
                val payUNetworkData = PayUNetworkData()
                payUNetworkData.setUrl("" + a.otpAssistConfig?.paymentUrl + this.referenceId + "/paytxn")
                payUNetworkData.setType("paytxn")
                val paymentUrl = a.otpAssistConfig?.paymentUrl
                var cookies = ""
                try {
                    val cookie = CookieManager.getInstance().getCookie(paymentUrl)
                    if (cookie != null) {
                        // The cookie header is rebuilt as name=value pairs joined by ";" with the
                        // last ";" removed. For example, "a=1; b=2" stays "a=1; b=2", with the
                        // space kept in the second name. A value keeps its own "=", and a pair
                        // without "=" stays as it is.
                        for (pair in cookie.split(Regex(";"))) {
                            val split = pair.split(Regex("="), 2)
                            cookies = cookies + split.get(0) + (if (split.size > 1) "=" + split.get(1) else "") + ";"
                        }
                    }
                    if (!cookies.isEmpty()) {
                        cookies = cookies.substring(0, cookies.length - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Set even when empty, which happens when the cookie manager has no cookie for the
                // payment URL or reading it threw.
                payUNetworkData.setCookiesList(cookies)
                logRequest(
                    payUNetworkData.getUrl(),
                    payUNetworkData.getRequest(),
                    payUNetworkData.getRequestType()
                )
                payUNetworkHandler.executeApi(payUNetworkData, this)
            }
        }
        // Reported before resetSession, because resetSession clears a.otpAssistCallback and the
        // error would then not be delivered.
        if (userCancelled) {
            reportError(
                "1004",
                "User cancelled it, please verify with your server.",
                "cancelTransactionPayTxn"
            )
        }
        resetSession()
    }

    /**
     * This ends the session: it cancels and clears all four timers, signals finishedState, cancels
     * requests still running on networkHandler, and clears a.otpAssistCallback and
     * a.otpAssistConfig.
     */
    fun resetSession() {
        this.otpTimeoutTimer?.cancel()
        this.statusTimer?.cancel()
        this.resendTimer?.cancel()
        this.submitTimer?.cancel()
        this.statusTimer = null
        this.otpTimeoutTimer = null
        this.resendTimer = null
        this.submitTimer = null
        this.finishedState.setValue(true)
        this.networkHandler.cancel()
        // Callbacks through a.otpAssistCallback have to be made before this point. Once it is
        // null, any later onError or onPayment call is dropped, and startPayment reports 1001 because the payment
        // URL is gone too.
        a.otpAssistCallback = null
        a.otpAssistConfig = null
    }

    /**
     * Handles every reply from networkHandler and from cancelTransaction's handler. A statusCode
     * of 0 is treated as a network timeout (1002). Types without a branch, such as "paytxn", are
     * only logged.
     */
    override fun onPayUAsyncTaskResponse(
        type: String?,
        response: String?,
        responseInfo: l?,
        statusCode: Int
    ) {
        logAnalyticsEvent("api", "Response: " + response)
        when (type) {
            "submit_otp" -> {
                this.submitPending = false
                // A statusCode of 0 reports 1002 and ends the session before the body is looked
                // at.
                if (statusCode == 0) {
                    reportError(
                        "1002",
                        "Network timeout, please verify with your server.",
                        "checkSubmitOtpResponse"
                    )
                    resetSession()
                } else {
                    // An unparsable body is treated like a gateway timeout
                    var gatewayTimeout: Boolean
                    try {
                        gatewayTimeout =
                            JSONObject(response).has("Gateway timeout, please verify with your server.")
                    } catch (e: JSONException) {
                        gatewayTimeout = true
                    }
                    if (gatewayTimeout) {
                        reportError(
                            "1003",
                            "Gateway timeout, please verify with your server.",
                            "checkSubmitOtpResponse"
                        )
                        resetSession()
                    } else {
                        try {
                            if (manualSubmit) logAnalyticsEvent(
                                "otp_assist_event",
                                Constants.OTP_SUBMIT_MANUALLY
                            )
                            else logAnalyticsEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                            handleSubmitOtpResponse(response)
                        } catch (e: JSONException) {
                            reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                        }
                    }
                }
                // Cleared again after processing. If resetSession already ran, submitTimer is null
                // and the safe call below does nothing.
                this.submitPending = false
                val countDownTimer = this.submitTimer
                countDownTimer?.cancel()
            }

            "resend_otp" -> {
                // Unlike the other two branches, the status code is not checked here, so a failed
                // call is judged only by whether its body parses.
                logAnalyticsEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    val data = f.parseResendResponse(response!!).a?.data
                    val attemptsLeft = data?.attemptsLeft
                    // With attemptsLeft 2, resendCount becomes 2, the resend timer restarts and a
                    // toast is shown. With -1, resendCount becomes -1 and auto-read is turned off,
                    // with no timer and no toast.
                    if (attemptsLeft != null) {
                        resendCount = attemptsLeft
                        autoReadEnabled.setValue(false)
                        if (resendCount >= 0) {
                            autoReadEnabled.setValue(false)
                            resendTimer = OtpCountDownTimer(this, 1).start()
                            toastMessage.setValue("Otp sent successfully!")
                        }
                    }
                } catch (e: JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                }
            }

            "initiate_payment_response" -> {
                initiatePending = false
                if (statusCode == 0) {
                    reportError(
                        "1002",
                        "Network timeout, please verify with your server.",
                        "checkInitiateResponse"
                    )
                    resetSession()
                } else {
                    // An unparsable body is treated like a gateway timeout
                    var gatewayTimeout: Boolean
                    try {
                        gatewayTimeout =
                            JSONObject(response).has("Gateway timeout, please verify with your server.")
                    } catch (e: JSONException) {
                        gatewayTimeout = true
                    }
                    if (!gatewayTimeout) {
                        try {
                            // The merchant gets the raw reply before it is parsed, so
                            // onPaymentInitiate runs even when parsing then fails.
                            val callback = a.otpAssistCallback
                            callback?.onPaymentInitiate(response)
                            paymentResponse = f.parsePaymentResponse(response!!)
                            // SDK-less flow: non-empty content that is not the literal text "null"
                            // starts status polling and the foreground service, hands the data to
                            // the UI and returns. Otherwise the reply falls through to the checks
                            // below.
                            if (a.otpAssistConfig?.isSdkLessFlow == true) {
                                val content = (paymentResponse?.sdkLessData as NativeFlowData?)?.content
                                if (content != null && content.length != 0 && content != "null") {
                                    TxnStatusController.INSTANCE.startStatusCheck()
                                    CheckTxnStatusForegroundService.send(app, "com.payu.otpassist.START_API_CALL")
                                    nativePaymentData.value = paymentResponse?.sdkLessData as NativeFlowData?
                                    return
                                }
                            }

                            // In secure-webview mode, the ACS template is always used and the
                            // enrollment checks below are skipped.
                            if (a.otpAssistConfig?.shouldShowSecureWebView == true) {
                                handleAcsTemplate(paymentResponse)
                                referenceId = (paymentResponse?.details as PaymentDetails?)?.referenceId
                            } else if ((paymentResponse?.details as PaymentDetails?) == null || (paymentResponse?.issuerData as d?) == null) {
                                errorMessage.value =
                                    "Something went wrong , please verify with your server."
                                resetSession()
                            } else if ((paymentResponse?.details as PaymentDetails?)?.status.equals("success", ignoreCase = true)) {
                                val successCallback = a.otpAssistCallback
                                successCallback?.onPaymentSuccess(null, response)
                                vibrateOnSuccess()
                                resetSession()
                            } else {
                                val enrollmentStatus = (paymentResponse?.details as PaymentDetails?)?.enrollmentStatus
                                // Only the exact strings "Enrolled" and "pending" continue to OTP
                                // entry. Any other enrollment status is reported through
                                // onPaymentFailure.
                                if (enrollmentStatus == "Enrolled" || enrollmentStatus == "pending") {
                                    val issuerData = paymentResponse?.issuerData as d?
                                    if (issuerData?.b != null && issuerData.d != null) {
                                        // Set only when both parts are non-null, joined by a
                                        // single space.
                                        statusMessage.value =
                                            (paymentResponse?.issuerData as d?)?.b + " " + (paymentResponse?.issuerData as d?)?.d
                                    }
                                    // Without the native flag and a submit URL the web flow takes over
                                    if (!((paymentResponse?.issuerData as d?)?.c)!! &&
                                        ((paymentResponse?.authData as w?)?.b as String?).isNullOrEmpty()
                                    ) {
                                        startWebFlow()
                                        return
                                    }
                                    // Native OTP flow: it saves the submit URL and referenceId
                                    // that submitOtp and resendOtp need, and starts both the
                                    // resend timer and a 180000 ms OTP timeout.
                                    flowName = Constants.NATIVE_FLOW
                                    logAnalyticsEvent(
                                        "otp_assist_event",
                                        Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW
                                    )
                                    initiateResponse.value = response
                                    autoReadEnabled.value = false
                                    resendTimer = OtpCountDownTimer(this, 1).start()
                                    updateOtpStatusText(
                                        app.getString(ResourceStrings.payu_auto_reading_otp)
                                    )
                                    submitOtpUrl = (paymentResponse?.authData as w?)?.b as String?
                                    referenceId = (paymentResponse?.details as PaymentDetails?)?.referenceId
                                    this.otpTimeoutTimer = OtpCountDownTimer(
                                        this,
                                        statusTimeoutMs.toLong(),
                                        2
                                    ).start()
                                } else {
                                    val failureCallback = a.otpAssistCallback
                                    failureCallback?.onPaymentFailure(null, response)
                                    resetSession()
                                }
                            }
                        } catch (_: JSONException) {
                            errorMessage.value =
                                "Something went wrong , please verify with your server."
                            resetSession()
                        }
                    } else if (gatewayRetryCount == 0) {
                        gatewayRetryCount++
                        if (paymentParams.isNotEmpty()) {
                            startPayment(paymentParams)
                        }
                    } else {
                        reportError(
                            "1003",
                            "Gateway timeout, please verify with your server.",
                            "checkInitiateResponse"
                        )
                        resetSession()
                    }
                }
            }
        }
    }

    fun updateOtpStatusText(text: String?) {
        otpStatusText.value = text
    }

    /**
     * Web fallback used when the native OTP path is not possible. It tries the issuer URL first
     * and the ACS template only when there is no issuer URL. Each branch asks
     * a.otpAssistCallback.shouldHandleFallback, and anything but true ends the session. With
     * neither value present, it returns without changing any state.
     */
    fun startWebFlow() {
        val issuer = (paymentResponse?.authData as w?)?.c_2 as String?
        if (issuer != null && issuer.length != 0) {
            loadingState.setValue(true)
            val md = ((paymentResponse?.authData as w?)?.e_2 as AcsData?)?.md
            val paReq = ((paymentResponse?.authData as w?)?.e_2 as AcsData?)?.paReq
            val termUrl = ((paymentResponse?.authData as w?)?.e_2 as AcsData?)?.termUrl
            // Example post data: md m1, paReq p1 and termUrl t1 give "MD=m1&PaReq=p1&TermUrl=t1".
            // The parts are joined as they are, with no encoding.
            val postData = "MD=" + md + "&PaReq=" + paReq + "&TermUrl=" + termUrl
            flowName = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            logAnalyticsEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ISSUER_URL
            )
            val acsRequest = PayUAcsRequest()
            acsRequest.setIssuerUrl((paymentResponse?.authData as w?)?.c_2 as String?)
            acsRequest.setIssuerPostData(postData)
            val callback = a.otpAssistCallback
            val shouldHandle = callback?.shouldHandleFallback(acsRequest)
            // Null also results when there is no callback, because the safe call then yields null.
            // In both cases the session ends.
            if (shouldHandle == null) {
                resetSession()
                return
            }
            logAnalyticsEvent(
                "otp_assist_event",
                Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandle
            )
            if (true != shouldHandle) {
                resetSession()
                return
            }
            this.acsPostData.setValue(postData)
            this.issuerUrl.setValue(
                (paymentResponse?.authData as w?)?.c_2 as String?
            )
            // The browser is warmed up with the bank page through a custom-tabs connection
            currentUrl = issuer
            // The context is set before bindService, which uses BIND_AUTO_CREATE so that the
            // browser's custom-tabs service is started if needed.
            tabsConnection.context = app
            app.bindService(
                Intent("android.support.customtabs.action.CustomTabsService").setPackage(browserPackage),
                tabsConnection,
                Context.BIND_AUTO_CREATE
            )
            // referenceId is only replaced by a non-empty value, so an earlier one survives an
            // empty reply field.
            val reference = (paymentResponse?.details as PaymentDetails?)?.referenceId
            if (reference != null && reference.length != 0) {
                this.referenceId = (paymentResponse?.details as PaymentDetails?)?.referenceId
            }
            return
        }
        val acsTemplate = (paymentResponse?.authData as w?)?.d as String?
        if (acsTemplate != null && acsTemplate.length != 0) {
            flowName = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            logAnalyticsEvent(
                "otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            )
            loadingState.setValue(true)
            var template: String? = null
            try {
                val encoded = (paymentResponse?.authData as w?)?.d as String?
                template = String(Base64.decode(encoded, 0), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
            }
            val acsRequest = PayUAcsRequest()
            acsRequest.setAcsTemplate(template)
            // In this branch the issuer post data is the original payment string, not the MD/PaReq
            // form built in the branch above.
            acsRequest.setIssuerPostData(this.paymentParams)
            val callback = a.otpAssistCallback
            val shouldHandle = callback?.shouldHandleFallback(acsRequest)
            if (shouldHandle == null) {
                resetSession()
                return
            }
            logAnalyticsEvent(
                "otp_assist_event",
                Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandle
            )
            if (true != shouldHandle) {
                resetSession()
            } else {
                acsTemplateData.value = template
                val reference = (paymentResponse?.details as PaymentDetails?)?.referenceId
                if (reference == null || reference.isEmpty()) {
                    return
                }
                referenceId = (paymentResponse?.details as PaymentDetails?)?.referenceId
            }
        }
    }

    /**
     * Decodes the Base64 ACS template and takes the form target from its first action attribute. A
     * valid URL starts status polling and the foreground service and switches the UI to the web
     * flow. Otherwise it reports 1004 through onError but does not reset the session, and
     * loadingState stays true.
     */
    fun handleAcsTemplate(response: PaymentResponse?) {
        this.loadingState.setValue(true)
        var url = ""
        val encoded = (response?.authData as w?)?.d as String? ?: ""
        var template: String? = null
        try {
            template = String(Base64.decode(encoded, 0), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
        }
        // The ACS form's target is read from its action attribute
        val split = template?.split("action=\"") ?: emptyList()
        if (split.size > 1) {
            url = split.get(1).split("\"").get(0)
        }
        this.acsUrl = url
        if (URLUtil.isValidUrl(url)) {
            TxnStatusController.INSTANCE.startStatusCheck()
            CheckTxnStatusForegroundService.send(app, "com.payu.otpassist.START_API_CALL")
            webFlowState.setValue(true)
            return
        }
        val callback = a.otpAssistCallback
        callback?.onError(
            "1004",
            "Acs Template url is null or empty, please verify."
        )
    }

    /**
     * Reads the submit reply. It returns silently when submitOtpData is missing or its status is
     * empty. "failed" is matched in any case, but "success" must match exactly, and any other
     * status changes nothing.
     */
    fun handleSubmitOtpResponse(response: String?) {
        try {
            val submitResponse = f.parseSubmitResponse(response!!).a
            if (submitResponse?.submitOtpData == null) return
            val message = submitResponse?.message
            val submitOtpData = submitResponse?.submitOtpData
            if (submitOtpData?.status.isNullOrEmpty()) return

            if (submitOtpData?.status?.lowercase(Locale.ROOT) == "failed") {
                autoReadState.value = false
                submitFailed.value = true
                submitEnabled.value = false
                updateOtpStatusText(app.getString(ResourceStrings.payu_submit_otp))

                // With attemptsLeft 2, the UI is reset for another try and the server message is
                // shown while the session continues. With 0, negative or missing, the payment is
                // reported as failed and the session ends.
                val attemptsLeft = submitOtpData?.attemptsLeft
                if (attemptsLeft == null || attemptsLeft <= 0) {
                    logAnalyticsEvent("trxn_status_otp_assist_sdk", "failure")

                    val callback = a.otpAssistCallback
                    callback?.onPaymentFailure(null, response)
                    resetSession()
                    return
                }
                if (!message.isNullOrEmpty()) {
                    submitError.value = message
                }
            } else if (submitOtpData?.status == "success") {
                logAnalyticsEvent("trxn_status_otp_assist_sdk", "success")

                val callback = a.otpAssistCallback
                callback?.onPaymentSuccess(null, response)

                vibrateOnSuccess()
                resetSession()
            }
        } catch (e: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Builds one JSON event and logs it through the injected analytics instance. The value gets
     * "_" plus flowName when a flow is set: "x" with flowName "secure_webview_flow" becomes
     * "x_secure_webview_flow". The result is then URL-encoded. Any failure while building the
     * event still logs, with "{}" as the payload.
     */
    fun logAnalyticsEvent(eventKey: String?, eventValue: String?) {
        var value = eventValue
        if (!TextUtils.isEmpty(this.flowName)) {
            value = value + "_" + this.flowName
        }
        val context: Context = app
        val key = this.merchantKey
        val txnId = this.transactionId
        var versionName: String? = ""
        var payload: String
        try {
            val jSONObject = JSONObject()
            jSONObject.put("txnid", txnId)
            jSONObject.put("merchant_key", key)
            jSONObject.put(Constants.EVENT_KEY, eventKey)
            jSONObject.put(
                Constants.VALUE,
                URLEncoder.encode(value, "UTF-8")
            )
            jSONObject.put("package_name", context.getPackageName())
            var timestamp: String
            try {
                // Formatted with the default locale. If formatting fails, the timestamp is sent as
                // an empty string.
                timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            } catch (e: Exception) {
                e.printStackTrace()
                timestamp = ""
            }
            jSONObject.put(Constants.TIMESTAMP, timestamp)
            try {
                // Left as "" if the package cannot be found.
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            jSONObject.put(Constants.VERSION_CODE, versionName)
            payload = jSONObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            payload = "{}"
        }
        this.analytics.log(payload)
    }

    /**
     * Vibrates for 500 ms, only when the config flag is set and the VIBRATE permission is granted.
     * API 26 and later use VibrationEffect, and older versions use the long overload.
     */
    fun vibrateOnSuccess() {
        if (a.otpAssistConfig?.shouldVibrateAfterPaymentSuccess == true) {
            val context: Context = app
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val vibrator =
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                } else if (vibrator != null) {
                    vibrator.vibrate(500L)
                }
            }
        }
    }

    /**
     * Logs "code|source", for example "1002|checkInitiateResponse", and then calls onError only if
     * a callback is still set, meaning before resetSession.
     */
    fun reportError(code: String?, message: String?, source: String?) {
        logAnalyticsEvent("otp_assist_event", code + "|" + source)
        val callback = a.otpAssistCallback
        callback?.onError(code, message)
    }

    /**
     * Hands the value to a DispatchRunnable posted on the main looper, so it runs on the UI thread
     * whichever thread calls this.
     */
    fun postOnMainThread(value: String?) {
        Handler(Looper.getMainLooper()).post(
            DispatchRunnable(22, this, value)
        )
    }

    /**
     * Each tick first publishes the current value, then advances it by 25, capped at 10000. From
     * 0, tick k publishes 25 × (k − 1). Tick 401 publishes 10000 and sets timeoutState to true
     * instead of advancing, and every later tick sets it again.
     */
    override fun onTimeUpdate(animator: TimeAnimator, totalTime: Long, deltaTime: Long) {
        this.progressLiveData.setValue(this.progressValue)
        val current = this.progressValue
        val max = this.progressMax
        if (current >= max) {
            this.timeoutState.setValue(true)
            return
        }
        val next = current + this.progressStep
        this.progressValue = if (max > next) next else max
    }
}
