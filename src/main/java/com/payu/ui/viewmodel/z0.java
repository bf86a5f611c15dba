package com.payu.ui.viewmodel;

import android.os.CountDownTimer;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;

/** The OTP screen's state: the OTP read q1, its progress N0 and the countdown a1; D is the log tag. */
public class z0 {
    public final String D = "OtpViewModel";
    public final MutableLiveData<Editable> q1 = new MutableLiveData<>();
    public final MutableLiveData<Integer> N0 = new MutableLiveData<>();
    public CountDownTimer a1;
}
