// Stand-in for the payment gateway's /paytxn endpoint (host secure.payu.in; OtpApiStandIn hands
// secure.gateway.example's /paytxn on to it): a back-press report is a form POST that names the
// payment page's session by its cookies; it is answered 200 when it carries a Cookie header, 401
// when it does not, 405 for any other method.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PaytxnStandIn {
    /** The Cookie header of each report answered 200, in order. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();

    private PaytxnStandIn() {
    }

    public static void start() throws IOException {
        HttpsStandIn.serve("secure.payu.in", PaytxnStandIn::handle);
    }

    public static void handle(HttpExchange exchange) throws IOException {
        HttpsStandIn.body(exchange);
        if (!"POST".equals(exchange.getRequestMethod())) {
            HttpsStandIn.reply(exchange, 405, "");
            return;
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || cookie.isEmpty()) {
            HttpsStandIn.reply(exchange, 401, "no session");
            return;
        }
        reports.add(cookie);
        HttpsStandIn.reply(exchange, 200, "");
    }
}
