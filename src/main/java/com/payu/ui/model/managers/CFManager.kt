package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations

/** Convenience fee data. */
object CFManager {
    /** The convenience fee and its tax of a fee combination, null without one. */
    fun getCFandTaxAmountFromFeeComb(feeCombinations: FeeCombinations?): Pair<Double?, Double?>? =
        feeCombinations?.let { Pair(it.convenienceFee, it.tax) }

    /** The fee combinations of each card bin, and whether the fee is to be shown first. */
    val cfData = HashMap<String, FeeCombinations>()
    var showCFFirst = false

    @JvmStatic
    fun addCFData(bin: String, feeCombinations: FeeCombinations, shouldShowFirst: Boolean) {
        cfData[bin] = feeCombinations
        showCFFirst = shouldShowFirst
    }
}
