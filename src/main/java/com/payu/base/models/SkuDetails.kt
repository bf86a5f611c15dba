package com.payu.base.models

/** The SKUs of the payment. */
class SkuDetails(var skus: List<SKU>? = null)
