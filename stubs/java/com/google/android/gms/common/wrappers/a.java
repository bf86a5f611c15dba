// Stands in for com.google.android.gms.common.wrappers.a (obfuscated): b is the SDK's debug log,
// handed on to android.util.Log; d_2 and e_2 hold the OTP-assist session's host callback and config.
package com.google.android.gms.common.wrappers;

import android.util.Log;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

public final class a {
    public static PayUOtpAssistCallback d_2;
    public static PayUOtpAssistConfig e_2;

    private a() {
    }

    public static void b(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
