// Stand-in for the checkout SDK's transaction listener: errors and the next state to show.
package com.payu.base.listeners;

import androidx.fragment.app.I;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentModel;

public interface BaseTransactionListener {
    void onError(ErrorResponse errorResponse);

    void loadNextState(I fragment);

    void loadNextState(PaymentModel paymentModel);
}
