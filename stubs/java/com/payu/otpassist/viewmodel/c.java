// Stand-in for OTP assist's obfuscated host view model: the stored response and the host activity.
package com.payu.otpassist.viewmodel;

import android.app.Activity;

public class c {
    public String h0;
    public Activity n0;
}
