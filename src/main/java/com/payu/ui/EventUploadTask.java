/*
 * upload sends the events string as a JSON POST to EVENTS_URL and blocks the calling thread until
 * the request finishes. A 200 response calls onSuccess with true. Any other status, or an
 * IOException, calls onFailure with false, so each call reaches one of the two callbacks.
 */
package com.payu.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads a JSON array of analytics events to the events API; onSuccess or onFailure hears how it
 * went.
 */
public final class EventUploadTask {
    public interface Callback {
        void onUploadDone(boolean uploaded);
    }

    static final String EVENTS_URL = "https://sdk.gateway.example/apis/events";

    private final Callback onSuccess;
    private final String events;
    private final Callback onFailure;
    private final int timeoutSeconds;

    public EventUploadTask(Callback onSuccess, String events, Callback onFailure, int timeoutSeconds) {
        this.onSuccess = onSuccess;
        this.events = events;
        this.onFailure = onFailure;
        this.timeoutSeconds = timeoutSeconds;
    }

    public void upload() {
        boolean uploaded;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(EVENTS_URL).openConnection();
            // The same limit applies to connecting and to reading; for example, 10 seconds gives
            // 10000 ms for each.
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(events.getBytes(StandardCharsets.UTF_8));
            }
            // Only exactly 200 counts as uploaded, so 201 or 204 also go to onFailure.
            uploaded = connection.getResponseCode() == 200;
            connection.disconnect();
        } catch (IOException e) {
            uploaded = false;
        }
        if (uploaded) {
            onSuccess.onUploadDone(true);
        } else {
            onFailure.onUploadDone(false);
        }
    }
}
