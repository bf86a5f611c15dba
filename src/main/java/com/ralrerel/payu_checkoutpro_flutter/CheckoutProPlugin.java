package com.ralrerel.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;

import io.flutter.plugin.common.f;
import io.flutter.plugin.common.r;
import io.flutter.plugin.common.y;

import java.util.HashMap;

/**
 * The Flutter plug-in. The engine attaches it with its messenger; it opens the
 * "payu_checkoutpro_flutter" method channel, on which it calls the Dart side (InvokeMethodTask)
 * and reports the SDK's errors (sendError, as the Dart method "onError").
 */
public final class CheckoutProPlugin {
    public r channel;

    public void onAttachedToEngine(f messenger) {
        channel = new r(messenger, "payu_checkoutpro_flutter", y.a, null);
    }

    public void sendError(ErrorResponse errorResponse) {
        HashMap<String, Object> error = new HashMap<>();
        error.put("errorCode", errorResponse.getErrorCode());
        error.put("errorMessage", errorResponse.getErrorMessage());
        channel.invokeMethod("onError", error, null);
    }
}
