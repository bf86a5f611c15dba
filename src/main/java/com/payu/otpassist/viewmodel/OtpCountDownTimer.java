/*
 * Drives the OTP screen's timeouts. A single timer class changes its tick and finish behaviour
 * based on timerType. Type 0 counts down a prompt and then asks the user to submit the OTP. Type 1
 * re-enables resending. Type 2 cancels the transaction and resets the session when no submit is
 * pending. Any other type shows a delayed-confirmation message only while a submit is pending.
 * Each timer ticks once per second and writes to the view model's observable state.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import com.payu.custombrowser.widgets.BrowserUtils;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.ResourceStrings;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;

public final class OtpCountDownTimer extends CountDownTimer {
    public final int timerType;
    public final OtpAssistViewModel viewModel;

    public OtpCountDownTimer(OtpAssistViewModel viewModel, int timerType) {
        // Type 3 runs for 10000 ms and every other type for 15000 ms.
        super(timerType == 3 ? 10000L : 15000L, 1000L);
        this.timerType = timerType;
        this.viewModel = viewModel;
    }

    /**
     * The caller sets the duration, while the one-second interval and the type-based switch stay
     * the same.
     */
    public OtpCountDownTimer(OtpAssistViewModel viewModel, long initialTime, int timerType) {
        super(initialTime, 1000L);
        this.timerType = timerType;
        this.viewModel = viewModel;
    }


    @Override
    public final void onTick(long millisUntilFinished) {
        switch (timerType) {
            case 0:
                // Integer division turns the remaining milliseconds into whole seconds, so 9400 ms
                // shows as 9.
                viewModel.cancelState.setValue(viewModel.app.getString(ResourceStrings.payu_tap_to_enter_otp, millisUntilFinished / 1000));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (timerType) {
            case 0:
                viewModel.screenState.setValue(true);
                viewModel.toastMessage.setValue(viewModel.app.getString(ResourceStrings.payu_submit_otp));
                break;
            case 1:
                Log.v("okhttp", "Enable it");
                // The resend prompt is always shown, but auto-read is turned back on only after at
                // least one resend.
                if (viewModel.resendCount > 0) {
                    viewModel.autoReadEnabled.setValue(true);
                }
                viewModel.consentState.setValue(viewModel.app.getString(ResourceStrings.payu_otp_resend_otp));
                break;
            case 2:
                // A pending submit skips the whole type 2 timeout, including the error reports and
                // the reset.
                if (!viewModel.submitPending) {
                    if (BrowserUtils.isNetworkAvailable(viewModel.app)) {
                        // The cancel request needs both a reference id and a payment URL, and
                        // without either it is skipped quietly.
                        if (viewModel.referenceId != null) {
                            PayUOtpAssistConfig assistConfig = com.google.android.gms.common.wrappers.a.otpAssistConfig;
                            if ((assistConfig != null ? assistConfig.getPaymentUrl() : null) != null) {
                                PayUNetworkHandler networkHandler = new PayUNetworkHandler();
                                PayUNetworkData networkData = new PayUNetworkData();
                                PayUOtpAssistConfig currentConfig = com.google.android.gms.common.wrappers.a.otpAssistConfig;
                                // The payuAuth path and query are appended straight onto the
                                // payment URL, with no separator added.
                                networkData.setUrl((currentConfig != null ? currentConfig.getPaymentUrl() : null)
                                        + "payuAuth?enableRetry=1&mihpayid=" + viewModel.referenceId + "&status=6");
                                networkData.setType("cancelTransaction");
                                // The request is logged first and then run, with the view model
                                // passed to executeApi.
                                viewModel.logRequest(networkData.getUrl(), networkData.getRequest(), networkData.getRequestType());
                                networkHandler.executeApi(networkData, viewModel);
                            }
                        }
                    } else {
                        // Without network, error 1001 is reported before the 1006 report below.
                        viewModel.reportError("1001", "No Internet", "cancelTransaction");
                    }
                    // This is reported whether or not a cancel request was sent, and resetSession
                    // follows it.
                    viewModel.reportError("1006", "Bank page timed out, please verify with your server.", "showWaitOtpTimerTransactionValidity");
                    viewModel.resetSession();
                }
                break;
            default:
                // The default branch covers type 3 and any other value.
                if (viewModel.submitPending) {
                    viewModel.processingMessage.setValue(viewModel.app.getString(ResourceStrings.payu_confirming_your_payment_with_delay));
                }
                break;
        }
    }
}
