// Stand-in for the datatransport log server (host transport.gateway.example): POST /log receives
// a gzip JSON batch ({"logRequest": [...]}), keeps it with its API key, and answers in gzip how
// long to wait before the next request: one second for each log request in the batch.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DatatransportStandIn {
    public static final String HOST = "transport.gateway.example";
    /** Each batch received, in order, with its API key under "apiKey". */
    public static final List<JSONObject> batches = new CopyOnWriteArrayList<>();

    private DatatransportStandIn() {
    }

    public static void start() throws IOException {
        HttpsStandIn.serve(HOST, DatatransportStandIn::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/log") || !exchange.getRequestMethod().equals("POST")) {
            HttpsStandIn.reply(exchange, 404, "");
            return;
        }
        String answer;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            new GZIPInputStream(exchange.getRequestBody()).transferTo(body);
            JSONObject batch = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            answer = new JSONObject().put("nextRequestWaitMillis", String.valueOf(1000L * batch.getJSONArray("logRequest").length())).toString();
            batches.add(batch.put("apiKey", exchange.getRequestHeaders().getFirst("X-Goog-Api-Key")));
        } catch (IOException | JSONException e) {
            HttpsStandIn.reply(exchange, 400, "");
            return;
        }
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
            out.write(answer.getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        exchange.sendResponseHeaders(200, gzipped.size());
        try (OutputStream out = exchange.getResponseBody()) {
            gzipped.writeTo(out);
        }
    }
}
