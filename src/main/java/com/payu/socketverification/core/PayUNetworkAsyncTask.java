/*
 * Runs one HTTP request on a background thread. It opens a connection to the request's URL, writes
 * the body when there is one, reads the reply and logs the type, status and body on one line. The
 * body comes back as a UTF-8 string, or null when any I/O step fails.
 */
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.socket.SocketVerifier;
import com.payu.socketverification.util.SocketLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one of a verifier's requests (type names it in the log, for example "FINISH") in the
 * background.
 */
public final class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final String type;

    public PayUNetworkAsyncTask(SocketVerifier verifier, String type) {
        this.type = type;
    }

    /** The response's body; null when the request failed. */
    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... requests) {
        // Only the first request is used; an empty argument array throws here instead of returning
        // null, because only IOException is caught.
        PayUNetworkAsyncTaskData request = requests[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getHttpMethod());
            connection.setRequestProperty("Content-Type", request.getContentType());
            // Output is enabled only when there is a body, so a request without post data is sent
            // with its method and headers alone.
            if (request.getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A status of 400 or above reads the error stream, so the body of a failed reply (a
            // 404 page, for example) is still logged and returned; the error stream may be null,
            // hence the check below.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            SocketLogUtils.log(type + " " + status + " " + body);
            return body.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            SocketLogUtils.log(type + " failed: " + e.getMessage());
            return null;
        }
    }
}
