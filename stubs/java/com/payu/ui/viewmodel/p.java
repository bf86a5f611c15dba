// Stand-in for the checkout UI's obfuscated view model: the saved state, start time, image and
package com.payu.ui.viewmodel;

// the offer hash.
import android.os.Bundle;
import androidx.lifecycle.MutableLiveData;
import com.payu.base.models.ImageDetails;

public class p {
    public Bundle r0;
    public final MutableLiveData<Long> w0 = new MutableLiveData<>();
    public final MutableLiveData<ImageDetails> E = new MutableLiveData<>();
    public String offerHash;

    public String c() {
        return offerHash;
    }
}
