/*
 * Bundles three unrelated one-argument callbacks into one Function1, and the kind chosen at
 * construction picks which one runs. Kind 0 forwards an error response to the plugin. Kind 1
 * starts a pending intent from the OTP plugin's activity. Any other kind turns a collection
 * element into text. The target must have the type its kind expects, or the cast inside invoke
 * throws ClassCastException.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import android.app.Activity;
import android.app.PendingIntent;

import com.payu.base.models.ErrorResponse;

import io.flutter.embedding.engine.systemchannels.n;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    // Selects the body to run: 0 forwards an error to the plugin, 1 launches a pending intent
    // for the OTP plugin, anything else formats a collection element.
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        com.shivam.otp_pin_field.OtpPinFieldPlugin otpPlugin;
        Activity activity;
        n result;
        switch (this.kind) {
            case 0:
                CheckoutProPlugin plugin = (CheckoutProPlugin) this.target;
                ErrorResponse errorResponse = (ErrorResponse) argument;
                // A null argument is ignored, so only real error responses reach the plugin.
                if (errorResponse != null) {
                    plugin.sendError(errorResponse);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                otpPlugin = (com.shivam.otp_pin_field.OtpPinFieldPlugin) this.target;
                // If an activity is attached, a null pending intent makes getIntentSender throw
                // NullPointerException, and the catch below handles it like any failed launch.
                PendingIntent pendingIntent = (PendingIntent) argument;
                try {
                    activity = otpPlugin.activity;
                    // With no attached activity the intent is skipped without calling the pending
                    // result.
                    if (activity != null) {
                        // The outcome comes back to the activity's onActivityResult under request
                        // code 1112. No fill-in intent, flag masks or extra flags are given.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1112, null, 0, 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = otpPlugin.pendingResult;
                    // No stored pending result means the failure is only printed.
                    if (result != null) {
                        result.b("ERROR", e.getMessage(), e);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                AbstractCollection collection = (AbstractCollection) this.target;
                // An element that is the collection itself is written as the marker "(this
                // Collection)" and not as its own string, so building the text never recurses into
                // the same collection.
                return argument == collection ? "(this Collection)" : String.valueOf(argument);
        }
    }
}
