package com.payu.base.models

/** One convenience-fee charge: its five values as the fee API gives them. */
class ConvenienceFeeCharges(
    val a: String?,
    val b: String?,
    val c: String?,
    val d: String?,
    val e: String?,
)
