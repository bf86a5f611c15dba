package com.payu.base.models

/**
 * The checkout's shared state.
 */
object InternalConfig {
    /** Whether the payer has chosen a payment option. */
    var isPaymentOptionSelected: Boolean = false

    /** The id of this device, as the checkout reports it. */
    var deviceId: String? = null

    /** The offers found for the payment, the one the payer chose, and the EMI offer. */
    var selectedOfferInfo: SelectedOfferInfo? = null
    var userSelectedOfferInfo: OfferInfo? = null
    var emiOfferInfo: EmiOfferInfo? = null
}
