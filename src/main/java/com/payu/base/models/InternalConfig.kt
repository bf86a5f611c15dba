package com.payu.base.models

/**
 * The checkout's shared state.
 */
object InternalConfig {
    /** Whether the payer has chosen a payment option. */
    var isPaymentOptionSelected: Boolean = false

    /** The id of this device, as the checkout reports it. */
    var deviceId: String? = null
}
