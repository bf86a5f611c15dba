/*
 * Combines four one-argument callbacks into one function object, with kind choosing the behaviour,
 * the three constructor values as captured state and the invoke argument as the callback's result.
 * Kind 0 forwards a string result to a B2bPgActivity bridge callback. Kind 1 wraps the result and
 * the layer's parameters into an x and passes it to the layer's a. Kind 2 records a device id,
 * then builds and submits a request. Any other kind handles an OlwAPIResponse for a w.
 */
package app.b2b

import android.content.Context
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentOption
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.checkoutpro.models.c
import com.payu.checkoutpro.models.x
import com.payu.ui.R
import com.payu.ui.model.utils.ErrorConstants
import com.payu.ui.model.utils.SdkUiConstants
import com.payu.ui.viewmodel.w
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import kotlin.jvm.internal.Lambda

/**
 * target, argument and extra change meaning with kind, and each branch casts them. A value of the
 * wrong type for its kind throws ClassCastException only when invoke runs, not at construction.
 */
internal class CallbackAdapter(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            // argument and extra fill the first and fourth string slots and result fills the
            // fifth; the two middle slots are always null.
            0 -> (target as B2bPgActivity).sendBridgeCallback(
                argument as String?, null, null, extra as String?, result as String?
            )
            // A null result becomes an empty string before x is built.
            1 -> (target as PayUbizApiLayer).a(
                x(
                    target.payuBizparams,
                    target.payUPaymentParams,
                    result as String? ?: "",
                    argument as PaymentOption?,
                    extra as OnDeleteSavedOptionListener?
                )
            )
            2 -> {
                val layer = argument as PayUbizApiLayer
                target as HashMap<String, String>
                // A null device id is stored as an empty string, both in the map and in the device
                // details.
                val deviceId = result as String? ?: ""
                // The map is written before c is built, so c receives it already holding deviceId.
                target["deviceId"] = deviceId
                layer.payuBizparams.setDeviceDetails(deviceId)
                val context = layer.context
                val payuBizparams = layer.payuBizparams
                val payUPaymentParams = layer.payUPaymentParams
                val callback = extra as (Any?) -> Unit
                // The request is stored on layer.q first, so it stays reachable from the layer
                // after this call; q is then re-read and null-checked before a is called.
                layer.q = c(context, payuBizparams, payUPaymentParams, target, callback)
                val request = layer.q
                if (request != null) {
                    layer.a(request)
                }
            }
            else -> {
                extra as Context
                target as w
                val response = result as OlwAPIResponse?
                val responseCode = response?.responseCode
                if (responseCode == SdkUiConstants.CP_OLW_API_SUCCESS_CODE) {
                    // Whatever A holds is cancelled before A is replaced, so a repeated success
                    // does not leave the earlier one running.
                    val oTPTimer = target.A
                    if (oTPTimer != null) {
                        oTPTimer.cancel()
                    }
                    target.v.setValue(true)
                    // 60 * 1000L evaluates to 60000 and is passed to b with 3. The started result
                    // is kept in A so that a later success can cancel it.
                    target.A = com.payu.gpay.intent.b(target, 60 * 1000L, 3).start()
                } else if (responseCode != ErrorConstants.CP_USER_BLOCKED_CODE &&
                    responseCode != ErrorConstants.CP_OTP_LIMIT_REACHED_CODE
                ) {
                    // Any code other than success, user-blocked and OTP-limit only posts a retry
                    // message to y.
                    target.y.setValue(extra.getString(R.string.payu_please_try_again))
                } else {
                    // The blocked and limit codes go to w.m with the server's message, falling
                    // back to the retry text when that message is null.
                    w.m(
                        target,
                        argument as OlwPaymentOption?,
                        response!!.responseMessage ?: extra.getString(R.string.payu_please_try_again),
                        extra.getString(R.string.closing_this_tab_please_wait)
                    )
                }
            }
        }
    }
}
