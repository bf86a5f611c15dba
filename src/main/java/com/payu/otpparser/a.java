package com.payu.otpparser;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * The OTP parser on its context (a_3), with the SMS receiver that it registered, if any (c).
 */
public final class a {
    public final Context a_3;
    public BroadcastReceiver c;

    public a(Context context) {
        this.a_3 = context;
    }
}
