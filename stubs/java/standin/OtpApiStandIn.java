// Stand-in for the gateway's OTP API (test, secure and info hosts), answering from the request:
// POST /_payment initiates (key and txnid are mandatory; bankcode ISSUER or ACS asks for a web
// fallback through the issuer URL or an ACS template, any other a native OTP), POST /otp/<ref>
// submits an OTP (right or wrong, 3 tries) or resends one (resendOtp=1, 2 resends),
// .../<ref>/paytxn and ...payuAuth?...mihpayid=<ref> cancel, POST /sdk/transaction answers a
// signed status query: pending on the first query of a transaction, then its final status;
// POST /paytxn, a back-press report, is answered as PaytxnStandIn answers it.
// otp(referenceId) is the OTP that the bank "sent" by SMS.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OtpApiStandIn {
    private static final class Txn {
        String txnId;
        String otp;
        int attemptsLeft = 3;
        int resendsLeft = 2;
        int statusQueries;
        String status = "pending";
    }

    private static final Map<String, Txn> BY_REFERENCE = new ConcurrentHashMap<>();
    private static final Map<String, Txn> BY_TXN_ID = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private OtpApiStandIn() {
    }

    public static void start() throws IOException {
        for (String host : new String[]{"test.gateway.example", "secure.gateway.example", "info.gateway.example"}) {
            HttpsStandIn.serve(host, OtpApiStandIn::handle);
        }
    }

    public static String otp(String referenceId) {
        Txn txn = BY_REFERENCE.get(referenceId);
        return txn == null ? null : txn.otp;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/paytxn")) {
            PaytxnStandIn.handle(exchange);
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String body = HttpsStandIn.body(exchange);
        String base = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            JSONObject answer;
            if (path.equals("/_payment")) {
                answer = initiate(form(body), base);
            } else if (path.startsWith("/otp/")) {
                answer = otpCall(BY_REFERENCE.get(path.substring(5)), form(body));
            } else if (path.endsWith("/paytxn")) {
                answer = cancel(BY_REFERENCE.get(path.substring("/_payment".length(), path.length() - 7)));
            } else if (path.equals("/_paymentpayuAuth")) {
                answer = cancel(BY_REFERENCE.get(form(query).get("mihpayid")));
            } else if (path.equals("/sdk/transaction")) {
                String authorization = exchange.getRequestHeaders().getFirst("authorization");
                if (exchange.getRequestHeaders().getFirst("date") == null || authorization == null
                        || !authorization.matches("hmac username=\"[^\"]+\", algorithm=\"sha512\", headers=\"date\", signature=\"[^\"]+\"")) {
                    HttpsStandIn.reply(exchange, 401, new JSONObject().put("error", "unsigned request").toString());
                    return;
                }
                answer = status(new JSONObject(body).getJSONArray("txnId").getString(0));
            } else {
                answer = null;
            }
            if (answer == null) {
                HttpsStandIn.reply(exchange, 404, new JSONObject().put("error", "unknown " + path).toString());
            } else {
                HttpsStandIn.reply(exchange, 200, answer.toString());
            }
        } catch (JSONException e) {
            HttpsStandIn.reply(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static JSONObject initiate(Map<String, String> params, String base) throws JSONException {
        String txnId = params.get("txnid");
        if (params.get("key") == null || txnId == null || txnId.isEmpty()) {
            return new JSONObject().put("error", "key and txnid are mandatory");
        }
        Txn txn = new Txn();
        txn.txnId = txnId;
        txn.otp = String.format("%06d", RANDOM.nextInt(1000000));
        String reference = "ref" + txnId;
        BY_REFERENCE.put(reference, txn);
        BY_TXN_ID.put(txnId, txn);
        String bank = String.valueOf(params.get("bankcode"));
        boolean nativeOtp = !bank.equals("ISSUER") && !bank.equals("ACS");
        String acsUrl = base + "acs/" + reference;
        String template = "<form action=\"" + acsUrl + "\" method=\"post\"><input name=\"PaReq\" value=\"pareq-" + reference
                + "\"></form><script>document.forms[0].submit()</script>";
        JSONObject auth = new JSONObject().put("acsTemplate", Base64.getEncoder().encodeToString(template.getBytes(StandardCharsets.UTF_8)));
        if (nativeOtp) {
            auth.put("submitOtpUrl", base + "otp/" + reference);
        }
        if (!bank.equals("ACS")) {
            auth.put("issuerUrl", acsUrl)
                    .put("acsData", new JSONObject().put("md", "md-" + reference).put("paReq", "pareq-" + reference).put("termUrl", base + "term/" + reference));
        }
        return new JSONObject()
                .put("details", new JSONObject().put("referenceId", reference).put("status", "pending").put("enrollmentStatus", "Enrolled"))
                .put("issuerData", new JSONObject().put("bankName", "Test Bank").put("native", nativeOtp).put("message", "OTP sent to your mobile"))
                .put("authData", auth)
                .put("sdkLessData", new JSONObject().put("content", new JSONObject().put("referenceId", reference).put("submitOtpUrl", base + "otp/" + reference).toString()));
    }

    private static JSONObject otpCall(Txn txn, Map<String, String> params) throws JSONException {
        if (txn == null) {
            return null;
        }
        if ("1".equals(params.get("resendOtp"))) {
            if (txn.resendsLeft > 0) {
                txn.resendsLeft--;
                txn.otp = String.format("%06d", RANDOM.nextInt(1000000));
            }
            return new JSONObject().put("data", new JSONObject().put("attemptsLeft", txn.resendsLeft));
        }
        if (txn.attemptsLeft > 0 && txn.otp.equals(params.get("otp"))) {
            txn.status = "success";
            return new JSONObject().put("submitOtpData", new JSONObject().put("status", "success")).put("message", "Payment successful");
        }
        txn.attemptsLeft = Math.max(0, txn.attemptsLeft - 1);
        if (txn.attemptsLeft == 0) {
            txn.status = "failure";
        }
        return new JSONObject().put("submitOtpData", new JSONObject().put("status", "failed").put("attemptsLeft", txn.attemptsLeft))
                .put("message", "Invalid OTP");
    }

    private static JSONObject cancel(Txn txn) throws JSONException {
        if (txn == null) {
            return null;
        }
        txn.status = "failure";
        return new JSONObject().put("status", "cancelled");
    }

    private static JSONObject status(String txnId) throws JSONException {
        Txn txn = BY_TXN_ID.get(txnId);
        if (txn == null) {
            return new JSONObject().put("txnId", txnId).put("status", "not found");
        }
        if (txn.statusQueries++ > 0 && txn.status.equals("pending")) {
            txn.status = "success";
        }
        return new JSONObject().put("txnId", txnId).put("status", txn.statusQueries == 1 ? "pending" : txn.status);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        if (body == null) {
            return params;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
