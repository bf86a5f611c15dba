/*
 * Posts a loading flag, then validates the activity's current card request. It parses the view
 * model's paymentMode without key data and runs a CardValidationCoroutine on an IO coroutine in
 * the activity's lifecycle scope.
 */
package app.webview

import androidx.lifecycle.lifecycleScope
import app.viewmodel.PgPaymentViewModel
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.cardvalidation.CardValidationCoroutine

/**
 * Posts the given loading flag and runs card validation for the current request off the main thread.
 */
fun B2bPgActivity.updatePaymentStateAndValidate(jsonPayload: String?, isSpr: Boolean) {
    val viewModel = this.pgViewModel

    viewModel.loadingLiveData.postValue(isSpr)

    val paymentMode = viewModel.request.paymentMode
    // Called on the calling thread, so malformed card JSON throws here before any coroutine
    // starts.
    val cardPaymentMode = PgPaymentViewModel.buildCardPaymentMode(paymentMode, null, null)

    lifecycleScope.launch(Dispatchers.IO) {
        CardValidationCoroutine(
            cardPaymentMode,
            objectFactory,
            paymentModeOwner = PaymentModeOwner(
                activity = this@updatePaymentStateAndValidate,
                isSpr = isSpr,
                jsonPayload
            )
        ).run()
    }
}
