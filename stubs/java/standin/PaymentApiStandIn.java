// Stand-in for the payment API (api, api-stage, simulator-uat and simulator-stage.gateway.example):
// GET .../payments/v2/sdk/encryption-key answers the RSA public key that card details are encrypted
// with; POST .../payments/v2/sdk/pay and .../checkout/v2/sdk/pay answer the payment's next step
// from the payment mode sent: an intent URL (UPI_INTENT), a collect request (UPI_COLLECT, to the
// vpa given), or a page to redirect to (PAY_PAGE, and CARD once its encrypted number and CVV
// decrypt). The bearer token must be one of an order that was placed (orders), with "O-Bearer" on
// the simulator hosts; else 401.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

/**
 * Serves all four hosts through one handler, which start() registers on each. A caller must put a
 * token into orders before sending requests. The handler checks the path first (404), then the
 * token (401), and only then branches. The RSA key pair is made once at class load and shared by
 * the key endpoint and card decryption. Each pay body that parses is added to payments before
 * pay() checks its mode, so rejected modes are recorded too. A JSONException at any step becomes a
 * 400.
 */
public final class PaymentApiStandIn {
    public static final String[] HOSTS = {"api.gateway.example", "api-stage.gateway.example",
            "simulator-uat.gateway.example", "simulator-stage.gateway.example"};
    public static final long KEY_ID = 7;
    /** The amount in paise of each order placed, by its token. */
    public static final Map<String, Long> orders = new ConcurrentHashMap<>();
    /** Each pay request's body, in order. */
    public static final List<JSONObject> payments = new CopyOnWriteArrayList<>();
    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEYS = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private PaymentApiStandIn() {
    }

    public static void start() throws IOException {
        for (String host : HOSTS) {
            HttpsStandIn.serve(host, PaymentApiStandIn::handle);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = HttpsStandIn.body(exchange);
        String host = exchange.getRequestHeaders().getFirst("Host");
        String scheme = host != null && host.startsWith("simulator-") ? "O-Bearer " : "Bearer ";
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith(scheme) ? auth.substring(scheme.length()) : "";
        try {
            if (!path.matches("/apis/(pg|b2b-pg|pg-sandbox)/(payments|checkout)/v2/sdk/(encryption-key|pay)")) {
                HttpsStandIn.reply(exchange, 404, error("NOT_FOUND", "no " + path));
            } else if (!orders.containsKey(token)) {
                HttpsStandIn.reply(exchange, 401, error("UNAUTHORIZED", "Invalid or expired token"));
            } else if (path.endsWith("/encryption-key")) {
                HttpsStandIn.reply(exchange, 200, new JSONObject().put("keyId", KEY_ID)
                        .put("encryptionKey", Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded())).toString());
            } else {
                JSONObject request = new JSONObject(body);
                payments.add(request);
                pay(exchange, token, request.getJSONObject("paymentMode"), path.contains("/checkout/"));
            }
        } catch (JSONException e) {
            HttpsStandIn.reply(exchange, 400, error("BAD_REQUEST", e.getMessage()));
        }
    }

    private static void pay(HttpExchange exchange, String token, JSONObject mode, boolean checkout)
            throws IOException, JSONException {
        String txn = "T" + Integer.toHexString(token.hashCode() & 0xfffffff);
        String type = mode.optString("type");
        JSONObject answer = new JSONObject().put("paymentModeType", type).put("transactionId", txn);
        if (checkout != type.equals("PAY_PAGE")) {
            HttpsStandIn.reply(exchange, 400, error("BAD_REQUEST", type + " is not paid at this path"));
        } else if (type.equals("UPI_INTENT")) {
            HttpsStandIn.reply(exchange, 200, answer.put("intentUrl", "upi://pay?pa=merchant@gateway&am="
                    + orders.get(token) / 100.0 + "&tr=" + txn).toString());
        } else if (type.equals("UPI_COLLECT") && !mode.optString("vpa").isBlank()) {
            HttpsStandIn.reply(exchange, 200, answer.toString());
        } else if (type.equals("PAY_PAGE")) {
            HttpsStandIn.reply(exchange, 200, answer.put("redirectUrl", "https://pay.valdano.com/transact/" + txn).toString());
        } else if (type.equals("CARD")) {
            JSONObject card = mode.getJSONObject("cardDetails");
            String number;
            try {
                number = decrypt(card.getString("encryptedCardNumber"));
                decrypt(card.getString("encryptedCvv"));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                HttpsStandIn.reply(exchange, 400, error("CARD_DECRYPTION_FAILED", "card details do not decrypt"));
                return;
            }
            HttpsStandIn.reply(exchange, 200, answer.put("redirectUrl", "https://pay.valdano.com/3ds/" + txn
                    + "?card=" + number.substring(number.length() - 4)).toString());
        } else {
            HttpsStandIn.reply(exchange, 400, error("BAD_REQUEST", "unsupported payment mode " + type));
        }
    }

    private static String decrypt(String encrypted) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static String error(String code, String message) {
        return "{\"code\":" + JSONObject.quote(code) + ",\"message\":" + JSONObject.quote(message) + "}";
    }
}
