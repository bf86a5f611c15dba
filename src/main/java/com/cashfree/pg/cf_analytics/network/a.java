/*
 * Uploads one payment's events. b checks connectivity first and reports false at once when the
 * device is offline. Otherwise it queues a POST on the executor that writes the request's JSON as
 * UTF-8 with the caller's headers, and reports true only for a 2xx status. The listener hears the
 * outcome once, either at once or on the executor's thread.
 */
package com.cashfree.pg.cf_analytics.network;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Uploads payment events: b(request, headers, sender, network) posts the request's JSON to the
 * events URL on the executor, when the device is online, and tells the sender's listener whether
 * the upload was accepted.
 */
public class a {
    private final ExecutorService executor;
    private final String url;

    public a(ExecutorService executor, String url) {
        this.executor = executor;
        this.url = url;
    }

    public void b(com.cashfree.pg.cf_analytics.network.request.a request, Map headers,
            com.google.firebase.messaging.w sender, com.cashfree.pg.network.d network) {
        // The sender's d field must hold this listener type, or the cast fails before the network
        // check.
        androidx.media3.exoplayer.analytics.b listener = (androidx.media3.exoplayer.analytics.b) sender.d;
        if (!network.isNetworkConnected()) {
            listener.uploaded(false);
            return;
        }
        executor.execute(() -> {
            boolean accepted = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // This is set before the loop, so a caller header of the same name replaces the
                // content type.
                connection.setRequestProperty("Content-Type", "application/json");
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.a.toJSON().toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Any 2xx status counts as accepted: 204 gives true, while 301 or 500 gives false.
                // The response body is never read.
                accepted = status >= 200 && status < 300;
                connection.disconnect();
            } catch (Exception e) {
                com.cashfree.pg.base.logger.a.c().b("CFAnalyticsNetwork", e.getMessage());
            }
            listener.uploaded(accepted);
        });
    }
}
