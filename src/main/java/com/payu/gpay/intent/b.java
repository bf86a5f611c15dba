package com.payu.gpay.intent;

import android.os.CountDownTimer;

import com.payu.ui.viewmodel.w;

/** The wallet OTP's resend timer: counts down, then clears the screen's OTP-sent state. */
public final class b extends CountDownTimer {
    private final w model;

    public b(w model, long millis, int ticks) {
        super(millis, millis / ticks);
        this.model = model;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        model.v.setValue(false);
    }
}
