/*
 * Builds a JSON POST that carries the payment's payuId and runs it on the shared thread pool, at a
 * URL that ends in the lower-cased status name.
 */
package com.payu.socketverification.polling;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.socket.SocketVerifier;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The verifier's HTTP side: sendStatus("FINISH") posts the payment's id to <base>/upi/finish. */
public final class PollingClient {
    private final SocketVerifier verifier;

    public PollingClient(SocketVerifier verifier) {
        this.verifier = verifier;
    }

    public void sendStatus(String status) {
        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setHttpMethod("POST");
        data.setContentType("application/json");
        try {
            // If building the JSON fails, "{}" is sent instead, so the request still goes out.
            data.setPostData(new JSONObject().put("payuId", verifier.params.payuId).toString());
        } catch (JSONException e) {
            data.setPostData("{}");
        }
        // Locale.US keeps the lower-casing independent of the device's language, so "FINISH"
        // becomes "finish" on every device.
        data.setUrl(verifier.params.baseUrl + "/upi/" + status.toLowerCase(Locale.US));
        new PayUNetworkAsyncTask(verifier, status).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }
}
