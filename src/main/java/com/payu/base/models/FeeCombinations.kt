package com.payu.base.models

/** The convenience fee and its tax for a payment option. */
class FeeCombinations(var convenienceFee: Double? = null, var tax: Double? = null) {
    /** The fee of a payment option as the fee API gives it: its two keys and its charges. */
    constructor(a: String?, c: String?, charges: List<ConvenienceFeeCharges>) : this() {
        this.a = a
        this.c = c
        this.charges = charges
    }

    var a: String? = null
    var c: String? = null
    var charges: List<ConvenienceFeeCharges> = emptyList()
}
