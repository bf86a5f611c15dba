package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations

/** Convenience fee data. */
object CFManager {
    /** The convenience fee and its tax of a fee combination, null without one. */
    fun getCFandTaxAmountFromFeeComb(feeCombinations: FeeCombinations?): Pair<Double?, Double?>? =
        feeCombinations?.let { Pair(it.convenienceFee, it.tax) }
}
