// Stand-in for the SDK's API server (host sdk.gateway.example): GET /apis/config?merchantId=
// answers the whole SDK config kept for that merchant ({} when it has none); POST /apis/events receives
// a JSON array of events, keeps each batch and answers how many it received.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkApiStandIn {
    public static final String HOST = "sdk.gateway.example";
    /** The SDK config of each merchant id. */
    public static final Map<String, JSONObject> configs = new ConcurrentHashMap<>();
    /** Each batch of events received, in order. */
    public static final List<JSONArray> batches = new CopyOnWriteArrayList<>();

    private SdkApiStandIn() {
    }

    public static void start() throws IOException {
        HttpsStandIn.serve(HOST, SdkApiStandIn::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/apis/config") && exchange.getRequestMethod().equals("GET")) {
            String query = exchange.getRequestURI().getQuery();
            String merchantId = query != null && query.startsWith("merchantId=") ? query.substring(11) : "";
            JSONObject config = configs.get(merchantId);
            HttpsStandIn.reply(exchange, 200, config == null ? "{}" : config.toString());
        } else if (path.equals("/apis/events") && exchange.getRequestMethod().equals("POST")) {
            try {
                JSONArray events = new JSONArray(HttpsStandIn.body(exchange));
                batches.add(events);
                HttpsStandIn.reply(exchange, 200, new JSONObject().put("received", events.length()).toString());
            } catch (JSONException e) {
                HttpsStandIn.reply(exchange, 400, "bad events: " + e.getMessage());
            }
        } else {
            HttpsStandIn.reply(exchange, 404, "no " + exchange.getRequestMethod() + " " + path);
        }
    }
}
