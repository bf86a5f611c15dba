package com.payu.otpassist

import android.graphics.drawable.Drawable

/**
 * What the host app hands to PayUOtpAssist: the payment's post data (mandatory) and the options
 * of the flow. The payment URL is set by PayUOtpAssist from isProduction.
 */
class PayUOtpAssistConfig {
    var postData: String? = null
    var isProduction: Boolean = false
    var paymentUrl: String? = null
    var merchantLogo: Drawable? = null
    var shouldShowSecureWebView: Boolean? = false
    var isSdkLessFlow: Boolean? = false
    var shouldVibrateAfterPaymentSuccess: Boolean? = false
}
