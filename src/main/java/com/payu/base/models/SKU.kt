package com.payu.base.models

/** A SKU that an offer applies to. */
class SKU(
    var skuGroup: String? = null,
    var skuType: String? = null,
    var skuId: String? = null,
    var skuName: String? = null,
    var isSelected: Boolean = false,
)
