package com.payu.base.models

/** The offers applied to the payment and their totals. */
class SelectedOfferInfo @JvmOverloads constructor(
    var offerMap: Map<String, OfferInfo>? = null,
    var isSkuOffer: Boolean = false,
    var isAutoApply: Boolean = true,
    var totalInstantDiscount: Double? = null,
    var totalCashbackDiscount: Double? = null,
    var grossAmount: Double? = null,
    var netAmount: Double? = null,
    var isOfferAndSkuSelected: Boolean = false,
    var isAnyOfferSelected: Boolean = false,
    var isOfferSelected: Boolean = false,
    var isPayUOfferSelected: Boolean = false,
    var message: String? = null,
)
