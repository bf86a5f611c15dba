// Stand-in for the checkout SDK's merchant listener.
package com.payu.ui.model.listeners;

import com.payu.base.models.ErrorResponse;

public interface PayUCheckoutProListener {
    void onError(ErrorResponse errorResponse);
}
