/*
 * A mutable holder; each field stays null until a caller sets it.
 */
package com.payu.base.models

/** The merchant's payment parameters. */
class PayUPaymentParams {
    var amount: String? = null
    var additionalCharges: HashMap<String, String>? = null
    var skuDetails: SkuDetails? = null
}
