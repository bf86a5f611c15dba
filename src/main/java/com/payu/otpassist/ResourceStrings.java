/*
 * Exposes the string resource ids of the OTP screen's texts and toasts. The fields are static but
 * not final, so callers read each id when they use it rather than having the value copied into
 * them at compile time.
 */
package com.payu.otpassist;

/** The string ids that the OTP screen's texts and toasts use. */
public final class ResourceStrings {
    public static int payu_tap_to_enter_otp = R.string.payu_tap_to_enter_otp;
    public static int payu_submit_otp = R.string.payu_submit_otp;
    public static int payu_otp_resend_otp = R.string.payu_otp_resend_otp;
    public static int payu_confirming_your_payment_with_delay = R.string.payu_confirming_your_payment_with_delay;
    public static int payu_processing_your_payment = R.string.payu_processing_your_payment;
    public static int payu_confirming_your_payment = R.string.payu_confirming_your_payment;
    public static int payu_otp_no_network = R.string.payu_otp_no_network;
    public static int payu_auto_reading_otp = R.string.payu_auto_reading_otp;
}
