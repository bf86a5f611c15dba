package com.payu.otpparser;

/** Receives the OTP read from an SMS, or the user's refusal to share it. */
public interface OtpCallback {
    void onOtpReceived(String message);

    void onUserDenied();
}
