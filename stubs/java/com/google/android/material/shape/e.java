// Stands in for com.google.android.material.shape.e (obfuscated): b_2.g is the SDK's HTTP helper
// for the events API; it posts a batch of stored events as one JSON array.
package com.google.android.material.shape;

import app.dispatch.ObjectFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class e {
    public static final e b_2 = new e();

    public void g(ObjectFactory objectFactory, String token, String[] events) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://sdk.gateway.example/apis/events").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("[" + String.join(",", events) + "]").getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        connection.disconnect();
        if (status != 200) {
            throw new IOException("events API answered " + status);
        }
    }
}
