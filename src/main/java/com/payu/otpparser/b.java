package com.payu.otpparser;

/**
 * The OTP parser's settings: a is whether it logs.
 */
public final class b {
    public static boolean a;

    private b() {
    }
}
