package com.payu.ui.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.OlwPaymentOption;

/** The wallet OTP screen's state: its OTP timer (A), whether the OTP was sent (v), its message (y). */
public class w {
    public CountDownTimer A;
    public final MutableLiveData<Boolean> v = new MutableLiveData<>();
    public final MutableLiveData<String> y = new MutableLiveData<>();

    /** Shows message with the closing text when the wallet refuses the user. */
    public static void m(w model, OlwPaymentOption option, String message, String closing) {
        model.y.setValue(message + " " + closing);
    }
}
