/*
 * Runs each API call on a shared cached thread pool with HttpURLConnection and posts the outcome
 * to the main looper, where the listener receives it. A generation counter lets cancel() drop
 * answers: every call remembers the generation at its start, and its answer is discarded if the
 * counter has moved on by delivery time. Any IOException or RuntimeException leaves the status at
 * 0, and such calls are handed to NetworkCall.reportNoResponse without a body.
 */
package com.payu.otpassist.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each API call on a background thread and hands its answer to the listener on the main
 * thread. cancel() drops the answers of the calls made so far.
 */
public final class PayUNetworkHandler {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read on the calling thread when a call starts and again on the main thread before delivery;
     * a mismatch means cancel ran in between.
     */
    private volatile int generation;

    public void executeApi(final PayUNetworkData data, final PayUAsyncTaskResponse listener) {
        final int callGeneration = generation;
        EXECUTOR.execute(() -> {
            int status = 0;
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(data.getUrl()).openConnection();
                int timeOut = (int) (data.getTimeOut() * 1000);
                connection.setConnectTimeout(timeOut);
                connection.setReadTimeout(timeOut);
                connection.setRequestMethod(data.getRequestType());
                connection.setRequestProperty("Content-Type", data.getContentType());
                if (data.getHeaders() != null) {
                    for (Map.Entry<String, String> header : data.getHeaders().entrySet()) {
                        // The extra headers are set after Content-Type, so a Content-Type entry in
                        // the map replaces the default.
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (!TextUtils.isEmpty(data.getCookiesList())) {
                    connection.setRequestProperty("Cookie", data.getCookiesList());
                }
                // A body is written only when there is a request and the method is not GET;
                // doOutput has to be set before the output stream is opened.
                if (data.getRequest() != null && !"GET".equals(data.getRequestType())) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(data.getRequest().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Codes of 400 and above read the error stream, so the listener still gets the
                // server's error body together with the real status. When that stream is null, the
                // body is empty.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        stream.transferTo(bytes);
                    }
                }
                // A response without content yields "" rather than null; body stays null only when
                // an exception was caught.
                body = bytes.toString(StandardCharsets.UTF_8.name());
                status = code;
            } catch (IOException | RuntimeException e) {
                // status stays 0: the call is reported as one that got no response
            }
            final int statusCode = status;
            final String response = body;
            // Delivery happens on the main thread, so listeners may touch views.
            mainHandler.post(() -> {
                if (callGeneration != generation || listener == null) {
                    return;
                }
                // Status 0 marks a caught exception. The listener then gets the call's type with a
                // null response through NetworkCall.
                if (statusCode == 0) {
                    NetworkCall.reportNoResponse(listener, data);
                } else {
                    listener.onPayUAsyncTaskResponse(data.getType(), response, null, statusCode);
                }
            });
        });
    }

    /**
     * Affects only calls already started: their answers are dropped when they arrive, but the
     * requests themselves still run to the end.
     */
    public void cancel() {
        generation++;
    }
}
