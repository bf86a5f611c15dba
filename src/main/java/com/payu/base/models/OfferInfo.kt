package com.payu.base.models

/** One offer: its key, the SKU it applies to and its discounts. */
open class OfferInfo(
    var sku: SKU? = null,
    var offerKey: String? = null,
    var isSkuOffer: Boolean = false,
) {
    /**
     * An offer as the offer validation answer gives it: the SKU it applies to (null for a plain
     * offer), its key, whether it is valid, its discount and user; its other values are not kept.
     */
    constructor(
        sku: SKU?, b: String?, offerKey: String?, c: String?, d: String?, e: String?, f: String?,
        g: String?, h: String?, i: String?, j: String?, k: String?, isValid: Boolean, K: String?,
        L: String?, discountDetails: DiscountDetailsofOffers?, n1: Any?, n2: Any?, n3: Any?,
        n4: Any?, n5: Any?, n6: Any?, n7: Any?, y: String?, z: String?, userDetail: PayUUserDetail?,
    ) : this(sku, offerKey, sku != null) {
        this.isValid = isValid
        this.discountDetails = discountDetails
        this.userDetail = userDetail
    }

    var isValid: Boolean = false
    var discountDetails: DiscountDetailsofOffers? = null
    var userDetail: PayUUserDetail? = null
}
