package com.payu.upisdk.upiintent;

import android.app.Activity;
import android.content.Intent;

/**
 * Waits for the UPI app that the activity opened; the payment's end (for example "failure",
 * "timeout") is handed back as the activity's result, and the activity finishes.
 */
public class UpiIntentHandler {
    public final Activity activity;

    public UpiIntentHandler(Activity activity) {
        this.activity = activity;
    }

    public void notifyResult(String status, String reason) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("status", status).putExtra("reason", reason));
        activity.finish();
    }
}
