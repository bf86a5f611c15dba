package com.payu.base.models

/** One offer: its key, the SKU it applies to and its discounts. */
open class OfferInfo(
    var sku: SKU? = null,
    var offerKey: String? = null,
    var isSkuOffer: Boolean = false,
)
