package com.payu.base.models

/** The convenience fee and its tax for a payment option. */
class FeeCombinations(var convenienceFee: Double? = null, var tax: Double? = null)
