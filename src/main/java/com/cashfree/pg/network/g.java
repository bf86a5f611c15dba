/*
 * Sends one JSON POST and records the outcome in the call object's public fields instead of
 * returning it. a sets Content-Type to application/json, adds the given headers, writes the
 * payload's JSON as UTF-8, and then reads the status and the body. For statuses of 400 and above,
 * the body comes from the error stream. An IOException leaves status 0 with the exception's
 * message as the body, so callers should check b before trusting c.
 */
package com.cashfree.pg.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Cashfree API call: a(call, url, headers, payload) posts the payload's JSON to the URL with the
 * headers; b holds the HTTP status of the answer (0 when the call failed) and c its body.
 */
public class g {
    public int b;
    public String c;

    public static void a(g call, String url, Map headers, com.cashfree.pg.base.e payload) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // These headers are set after Content-Type, so a Content-Type entry in the map
            // replaces the JSON one.
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toJSON().toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // getInputStream throws for error statuses, so a 404 body, for example, is read from
            // getErrorStream, which can be null when there is no body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            call.c = body.toString(StandardCharsets.UTF_8.name());
            // The status is stored only after the whole body has been read, so a failure while
            // reading leaves 0 rather than a real status.
            call.b = status;
        } catch (IOException e) {
            call.b = 0;
            call.c = e.getMessage();
        }
    }
}
