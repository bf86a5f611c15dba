package com.payu.ui.model.utils

import com.payu.ui.SdkUiInitializer
import java.util.Locale

/**
 * Checks of what the payer types.
 */
object Utils {
    /** The standing-instruction parameters of the payment, null for a one-time payment. */
    var sIParams: Any? = null

    /** A ten-digit Indian mobile number, starting with 6 to 9. */
    fun isValidPhoneNumber(text: String): Boolean = Regex("^[6-9]\\d{9}$").matches(text)

    /** Digits only. */
    fun isValidNumber(text: String): Boolean = Regex("^\\d+$").matches(text)

    /** A four-digit MPIN. */
    @JvmName("isValidMPin\$one_payu_ui_sdk_android_release")
    fun isValidMPin(text: String): Boolean = Regex("^\\d{4}$").matches(text)

    /** A standing-instruction transaction: one with standing-instruction parameters. */
    @JvmStatic
    fun isSiTxn(): Boolean = sIParams != null

    /** True when the merchant's payment parameters carry additional charges. */
    fun isAdditionalChargePassedByMerchant(): Boolean =
        !SdkUiInitializer.apiLayer?.payUPaymentParams?.additionalCharges.isNullOrEmpty()

    /** An amount with two decimals, for example 1023.6 gives "1023.60"; null gives "". */
    fun getFormattedAmountValue(amount: Double?): String =
        if (amount == null) "" else String.format(Locale.ENGLISH, "%.2f", amount)
}
