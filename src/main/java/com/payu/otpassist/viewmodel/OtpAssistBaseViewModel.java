// OTP assist's view-model base, which OtpAssistViewModel extends: the stored status response and
// the host activity that DispatchRunnable's task 22 uses.
package com.payu.otpassist.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class OtpAssistBaseViewModel extends AndroidViewModel {
    public String statusResponse;
    public Activity hostActivity;

    public OtpAssistBaseViewModel(Application application) {
        super(application);
    }
}
