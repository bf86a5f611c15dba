package com.payu.ui.model.utils;

/** The wallet API's codes of a blocked user and of too many OTPs. */
public final class ErrorConstants {
    public static final int CP_USER_BLOCKED_CODE = 403;
    public static final int CP_OTP_LIMIT_REACHED_CODE = 429;

    private ErrorConstants() {
    }
}
