// Stand-in for an obfuscated Runnable that the transaction-status check posts to the main thread
// when it aborts: reports the error to the host app and stops the status service.
package androidx.core.content.res;

import com.payu.otpassist.CheckTxnStatusForegroundService;
import com.payu.otpassist.apis.TxnStatusController;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

public final class n implements Runnable {
    private final int code;
    private final String message;

    public n(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        PayUOtpAssistCallback callback = com.google.android.gms.common.wrappers.a.otpAssistCallback;
        if (callback != null) {
            callback.onError(String.valueOf(code), message);
        }
        OtpAssistViewModel viewModel = TxnStatusController.viewModel;
        if (viewModel != null) {
            CheckTxnStatusForegroundService.send(viewModel.app, "com.payu.otpassist.STOP_SERVICE");
        }
    }
}
