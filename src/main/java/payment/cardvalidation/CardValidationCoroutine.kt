/*
 * Validates a new card's details and reports the outcome to an analytics event and to the hosting
 * B2bPgActivity's view model. run rejects any empty field, or otherwise defers to
 * BrowserUtils.DEFAULT.validateCard. It then saves a VALIDATE_CARD_INFO_SDK_FINAL_RESPONSE_SENT
 * event with the success flag and, on failure, the reason. Success starts an API call using the
 * owner's object-ref value and start flag, and failure posts the error text to resultLiveData. The
 * error text passes through the static BrowserUtils.errorMessage.
 */
package payment.cardvalidation

import app.dispatch.EventManager
import app.dispatch.ObjectFactory
import app.dispatch.PhonePeSdk
import app.error.TextValue
import app.error.ValueHolder
import app.webview.PaymentModeOwner
import com.payu.custombrowser.widgets.BrowserUtils
import com.valdano.intent.sdk.api.models.transaction.paymentMode.b
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import kotlin.jvm.internal.Ref

internal class CardValidationCoroutine(
    val cardDetails: b,
    val factory: ObjectFactory,
    val paymentModeOwner: PaymentModeOwner
) {

    suspend fun run() {
        // Throws ClassCastException before any logging if the owner's activity is not a
        // B2bPgActivity.
        val activity = paymentModeOwner.activity as B2bPgActivity
        com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Validating card details", null)
        
        // Any empty field skips validateCard entirely. The message goes into errorMessage so the failure branch
        // reports it.
        val valid = if (cardDetails.number.isEmpty() || cardDetails.cvv.isEmpty() || cardDetails.month.isEmpty() || cardDetails.year.isEmpty() || cardDetails.holderName.isEmpty()) {
            BrowserUtils.errorMessage = "Card details are empty. Please enter valid card details!"
            false
        } else {
            // validateCard must return a Boolean, or the cast throws.
            BrowserUtils.DEFAULT.validateCard(cardDetails, factory) as Boolean
        }
        
        if (valid) {
            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Card validation successful", null)
            val map = HashMap<String, Any?>()
            map["isCardValidationSuccess"] = true
            // Exceptions from the event system are swallowed, so a failing event does not stop the
            // API call that follows.
            try {
                val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
                val event = eventManager.createEvent("VALIDATE_CARD_INFO_SDK_FINAL_RESPONSE_SENT")
                for (entry in map.entries) {
                    // put takes the value first and the key second.
                    event.put(entry.value, entry.key)
                }
                eventManager.saveEvent(event)
            } catch (e: Exception) {}

            // propertyRef must be a Ref.ObjectRef whose element is a String or null, or this cast
            // throws.
            activity.pgViewModel.startApiCall(
                (paymentModeOwner.propertyRef as Ref.ObjectRef<*>).element as String?,
                paymentModeOwner.startFlag
            )
        } else {
            // For empty fields this is the message set above. Otherwise it is whatever errorMessage holds
            // after validateCard.
            val lastError = BrowserUtils.errorMessage
            val map = HashMap<String, Any?>()
            map["isCardValidationSuccess"] = false
            map["cardValidationStatusReason"] = lastError
            try {
                val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
                val event = eventManager.createEvent("VALIDATE_CARD_INFO_SDK_FINAL_RESPONSE_SENT")
                for (entry in map.entries) {
                    event.put(entry.value, entry.key)
                }
                eventManager.saveEvent(event)
            } catch (e: Exception) {}
            
            // postValue hands the error to the LiveData from any thread; observers see it on the
            // main thread.
            activity.pgViewModel.resultLiveData.postValue(ValueHolder(TextValue(lastError)))
        }
    }
}
