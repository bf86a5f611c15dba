package com.payu.checkoutpro.utils;

import com.payu.custombrowser.widgets.ProgressDialog;
import com.payu.phonepe.PayUPhonePeActivity;

/** Checkout helpers. */
public final class b {
    private b() {
    }

    /** The PhonePe page has loaded: the loader shown while it loaded is dismissed. */
    public static void n(PayUPhonePeActivity activity) {
        ProgressDialog loader = ProgressDialog.instance;
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }
}
