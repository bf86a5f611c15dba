package com.payu.payuanalytics.analytics.network;

import com.payu.otpassist.CheckTxnStatusForegroundService;
import com.payu.otpassist.apis.TxnStatusController;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

/**
 * Tag 23: the transaction-status poll's listener. A pending or unreadable answer waits for the
 * next tick; a final one (success or failure) stops the poll and the service, goes to the host
 * app and ends the session.
 */
public final class a implements PayUAsyncTaskResponse {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPayUAsyncTaskResponse(String type, String response, okhttp3.l responseInfo, int statusCode) {
        String status;
        try {
            status = response == null ? "" : new JSONObject(response).optString("status");
        } catch (JSONException e) {
            return;
        }
        boolean success = "success".equalsIgnoreCase(status);
        if (!success && !"failure".equalsIgnoreCase(status)) {
            return;
        }
        Timer timer = TxnStatusController.timer;
        if (timer != null) {
            timer.cancel();
            TxnStatusController.timer = null;
        }
        PayUOtpAssistCallback callback = com.google.android.gms.common.wrappers.a.d_2;
        if (callback != null) {
            if (success) {
                callback.onPaymentSuccess(null, response);
            } else {
                callback.onPaymentFailure(null, response);
            }
        }
        OtpAssistViewModel viewModel = TxnStatusController.viewModel;
        if (viewModel != null) {
            CheckTxnStatusForegroundService.send(viewModel.app, "com.payu.otpassist.STOP_SERVICE");
            viewModel.resetSession();
        }
    }
}
