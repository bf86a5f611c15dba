package tls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * The SDK's HTTPS client, one instance per object factory: a request answered as a TlsResponse.
 */
public final class TlsClient {

    /**
     * GETs url, or POSTs body as JSON when there is one. Any 2xx status is a success; a connection
     * that fails is an unsuccessful response whose body is the error's message.
     */
    public TlsResponse request(String url, String body) {
        return request(url, body, Collections.emptyMap());
    }

    /** The same, with the request headers given. */
    public TlsResponse request(String url, String body, Map<String, String> headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = null;
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    stream.transferTo(bytes);
                    text = bytes.toString(StandardCharsets.UTF_8.name());
                }
            }
            connection.disconnect();
            return new TlsResponse(status >= 200 && status < 300, status, text);
        } catch (IOException e) {
            return new TlsResponse(false, 0, e.getMessage());
        }
    }
}
