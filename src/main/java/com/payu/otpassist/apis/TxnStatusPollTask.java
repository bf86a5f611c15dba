/*
 * Runs on the service's Timer thread every ten seconds and makes one transaction-status attempt
 * per tick. Each tick counts itself in TxnStatusController.pollCount and aborts after 90 ticks.
 * When the controller holds a hash, the tick checks key and txnid in the post data, then posts the
 * stored JSON body with date and HMAC authorization headers. Without a hash, it waits up to five
 * ticks before aborting. The response goes to the handler passed to executeApi.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.k;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.SiteType;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimerTask;

import kotlin.text.StringsKt;

public final class TxnStatusPollTask extends TimerTask {
    @Override
    public final void run() {
        int pollCount = TxnStatusController.pollCount;
        // The check reads the count before this tick's increment, so it fires on the 24th, 47th
        // and 70th ticks (counts 23, 46, 69), and only when a hash exists. It then posts a
        // runnable to the main thread after 500 ms.
        if (pollCount != 0 && pollCount % 23 == 0) {
            String currentHash = TxnStatusController.hash;
            if (currentHash != null && currentHash.length() != 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.a(1), 500L);
            }
        }
        // Pre-increment means the 91st tick raises the count to 91 and aborts with 1005. At most
        // 90 ticks send anything, about 15 minutes at a 10 s period.
        if (++TxnStatusController.pollCount > 90) {
            TxnStatusController.abort(1005, "Api is timed-out");
            return;
        }
        String hash = TxnStatusController.hash;
        if (hash != null && hash.length() != 0) {
            PayUOtpAssistConfig config = com.google.android.gms.common.wrappers.a.otpAssistConfig;
            String postData;
            if (config == null || (postData = config.getPostData()) == null) {
                postData = "";
            }
            HashMap map = new HashMap<>();
            StringTokenizer stringTokenizer = new StringTokenizer(postData, "&");
            while (stringTokenizer.hasMoreTokens()) {
                String[] pair = (String[]) StringsKt.split(stringTokenizer.nextToken(), new String[]{"="}, false, 0).toArray(new String[0]);
                if (pair.length != 0 && pair[0] != null) {
                    map.put(pair[0], pair.length > 1 ? pair[1] : "");
                }
            }
            CharSequence key = (CharSequence) map.get("key");
            k validationError;
            // The key is checked before the txnid, so when both are missing the error code is
            // 1002.
            if (key != null && key.length() != 0) {
                CharSequence txnId = (CharSequence) map.get("txnid");
                if (txnId != null && txnId.length() != 0) {
                    validationError = null;
                } else {
                    validationError = new k(29, false);
                    validationError.b_2 = 1003;
                    validationError.c_2 = "TxnId is null or empty, please verify.";
                }
            } else {
                validationError = new k(29, false);
                validationError.b_2 = 1002;
                validationError.c_2 = "Merchant key is null or empty, please verify.";
            }
            if (validationError != null) {
                // The code and message set on the k object go to abort, which cancels the timer,
                // so no further tick runs.
                TxnStatusController.abort((Integer) validationError.b_2, (String) validationError.c_2);
                return;
            }
            if (com.google.android.gms.common.wrappers.a.otpAssistConfig != null) {
                PayUNetworkData payUNetworkData = new PayUNetworkData();
                PayUOtpAssistConfig payUOtpAssistConfig = com.google.android.gms.common.wrappers.a.otpAssistConfig;
                boolean production = payUOtpAssistConfig != null && payUOtpAssistConfig.isProduction();
                // INFO here, so production polling uses the info base while non-production uses
                // the test base; open uses SECURE for the payment URL.
                SiteType siteType = SiteType.INFO;
                String baseUrl;
                if (production) {
                    switch (siteType) {
                        case SECURE:
                            baseUrl = "https://secure.gateway.example/";
                            break;
                        default:
                            baseUrl = "https://info.gateway.example/";
                            break;
                    }
                } else {
                    baseUrl = "https://test.gateway.example/";
                }
                payUNetworkData.setUrl(baseUrl.concat("sdk/transaction"));
                String requestBody = TxnStatusController.requestBody;
                payUNetworkData.setRequest(requestBody == null ? "" : requestBody);
                payUNetworkData.setTimeOut(5L);
                payUNetworkData.setContentType("application/json");
                payUNetworkData.setRequestType("POST");
                HashMap headers = new HashMap<>();
                String dateHeader = TxnStatusController.dateHeader;
                headers.put("date", dateHeader != null ? dateHeader : "");
                // Example: for key abc the value reads hmac username="abc", algorithm="sha512",
                // headers="date", signature= followed by the stored hash in quotes.
                headers.put("authorization", "hmac username=\"" + TxnStatusController.merchantKey + "\", algorithm=\"sha512\", headers=\"date\", signature=\"" + TxnStatusController.hash + "\"");
                payUNetworkData.setHeaders(headers);
                PayUNetworkHandler networkHandler = new PayUNetworkHandler();
                OtpAssistViewModel viewModel = TxnStatusController.viewModel;
                if (viewModel != null) {
                    // Logs URL, body and method before the request is handed to the network
                    // handler.
                    viewModel.logRequest(payUNetworkData.getUrl(), payUNetworkData.getRequest(), payUNetworkData.getRequestType());
                }
                networkHandler.executeApi(payUNetworkData, new com.payu.payuanalytics.analytics.network.a(23));
            }
            return;
        }
        // No hash yet: wait a few more ticks before giving up
        int hashRetryCount = TxnStatusController.hashRetryCount;
        // Counts 0 to 4 each allow one more tick, so with no hash the sixth such tick aborts with
        // 1001, about 60 s after polling starts.
        if (hashRetryCount < 5) {
            TxnStatusController.hashRetryCount = hashRetryCount + 1;
            return;
        }
        TxnStatusController.abort(1001, "Hash is null or empty, please verify.");
    }
}
