// Stand-in for the UPI verification server's HTTP side (host upi.gateway.example): POST
// /upi/finish with {"payuId": ...} ends that payment's verification and answers its status.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpiStandIn {
    public static final String HOST = "upi.gateway.example";
    /** The payu ids whose verification was finished, in order. */
    public static final List<String> finished = new CopyOnWriteArrayList<>();

    private UpiStandIn() {
    }

    public static void start() throws IOException {
        HttpsStandIn.serve(HOST, UpiStandIn::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = HttpsStandIn.body(exchange);
        if (!"/upi/finish".equals(exchange.getRequestURI().getPath()) || !"POST".equals(exchange.getRequestMethod())) {
            HttpsStandIn.reply(exchange, 404, "");
            return;
        }
        try {
            String payuId = new JSONObject(body).getString("payuId");
            finished.add(payuId);
            HttpsStandIn.reply(exchange, 200, new JSONObject().put("payuId", payuId).put("status", "finished").toString());
        } catch (JSONException e) {
            HttpsStandIn.reply(exchange, 400, "payuId missing");
        }
    }
}
