// Stand-in for OTP assist's obfuscated view-model base, which OtpAssistViewModel extends: the
// stored response (h0) and the host activity (n0) that DispatchRunnable's task 22 uses.
package com.payu.otpassist.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class c extends AndroidViewModel {
    public String h0;
    public Activity n0;

    public c(Application application) {
        super(application);
    }
}
