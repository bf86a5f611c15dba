// Stands in for com.google.android.gms.common.wrappers.a (obfuscated): log is the SDK's debug log,
// handed on to android.util.Log; otpAssistCallback and otpAssistConfig hold the OTP-assist
// session's host callback and config; m(result) is a task completed with a result, d(task) waits
// for a task and gives its result; c is the SDK's log setting (on, as log writes every message).
package com.google.android.gms.common.wrappers;

import android.util.Log;

import java.util.concurrent.ExecutionException;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

public final class a {
    public static final class LogSettings {
        public boolean loggingEnabled = true;
    }

    public static final LogSettings c = new LogSettings();
    public static PayUOtpAssistCallback otpAssistCallback;
    public static PayUOtpAssistConfig otpAssistConfig;

    private a() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static com.google.android.gms.tasks.o m(Object result) {
        com.google.android.gms.tasks.h source = new com.google.android.gms.tasks.h();
        source.b(result);
        return source.a;
    }

    public static Object d(com.google.android.gms.tasks.o task) throws ExecutionException, InterruptedException {
        task.await();
        if (task.d() != null) {
            throw new ExecutionException(task.d());
        }
        return task.e();
    }
}
