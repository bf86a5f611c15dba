// Stand-in for the card-config API (cards-config.example): GET /web-sdk/v1/cards/config answers
// the card networks that the SDK accepts (number length, number pattern, CVV length) and the rule
// for the holder's name; any other path is 404 and any other method 405.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public final class CardsConfigStandIn {
    private static final String[][] NETWORKS = {
            // name, number length, number pattern, CVV length
            {"VISA", "16", "^4[0-9]{15}$", "3"},
            {"MASTERCARD", "16", "^(5[1-5]|2[2-7])[0-9]{14}$", "3"},
            {"RUPAY", "16", "^(60|65|81|82|508)[0-9]{13,14}$", "3"},
            {"AMEX", "15", "^3[47][0-9]{13}$", "4"},
            {"DINERS", "14", "^3(0[0-5]|[68])[0-9]{11,12}$", "3"},
    };

    private CardsConfigStandIn() {
    }

    public static void start() throws IOException {
        HttpsStandIn.serve("cards-config.example", CardsConfigStandIn::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        HttpsStandIn.body(exchange);
        if (!exchange.getRequestURI().getPath().equals("/web-sdk/v1/cards/config")) {
            HttpsStandIn.reply(exchange, 404, "{\"message\":\"not found\"}");
        } else if (!exchange.getRequestMethod().equals("GET")) {
            HttpsStandIn.reply(exchange, 405, "{\"message\":\"method not allowed\"}");
        } else {
            try {
                HttpsStandIn.reply(exchange, 200, config().toString());
            } catch (JSONException e) {
                HttpsStandIn.reply(exchange, 500, e.getMessage());
            }
        }
    }

    private static JSONObject config() throws JSONException {
        JSONArray networks = new JSONArray();
        for (String[] network : NETWORKS) {
            networks.put(new JSONObject()
                    .put("name", network[0])
                    .put("cardNumberLength", network[1])
                    .put("verification", network[2])
                    .put("cvvLength", network[3]));
        }
        return new JSONObject()
                .put("networks", networks)
                .put("cardHolderName", new JSONObject().put("verification", "^[A-Za-z][A-Za-z .']{0,49}$"));
    }
}
