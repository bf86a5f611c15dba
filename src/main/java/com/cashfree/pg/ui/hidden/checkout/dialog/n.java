package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

/** The payment verification step of the checkout: b is its dialog. */
public final class n {
    public final VerificationDialog b;

    public n(VerificationDialog dialog) {
        this.b = dialog;
    }

    /** The verification dialog; b hears of the verified order. */
    public static class VerificationDialog extends Dialog {
        public final VerificationListener b;

        public VerificationDialog(Context context, VerificationListener listener) {
            super(context);
            this.b = listener;
        }
    }

    public interface VerificationListener {
        void onPVVerified(String orderId);
    }
}
