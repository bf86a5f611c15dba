package androidx.media3.exoplayer.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebView;

import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.f;
import com.payu.otpassist.network.PayUNetworkData;

import io.flutter.embedding.engine.dart.h;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.HttpsStandIn;

/**
 * Robolectric supplies the main looper, the application, web views and activities that several
 * kinds need.
 */
@RunWith(RobolectricTestRunner.class)
public class DeferredActionsTest {

    @Test
    public void loadEventReachesTheListenerWithTheDispatchersWindow() {
        List<Object> calls = new ArrayList<>();
        // The proxy records the name of every method called on it, followed by each argument, so a
        // single list captures both which listener method ran and what it was given.
        K listener = (K) Proxy.newProxyInstance(K.class.getClassLoader(), new Class<?>[] {K.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            calls.addAll(List.of(args));
            return null;
        });
        androidx.media3.exoplayer.drm.e dispatcher = new androidx.media3.exoplayer.drm.e();
        // The window index set here should come back as the listener's second recorded value.
        dispatcher.a = 3;
        F period = new F();
        androidx.media3.exoplayer.rtsp.reader.g data = new androidx.media3.exoplayer.rtsp.reader.g();
        new I(dispatcher, listener, period, data, 0).run();
        // Kind 0 calls listener method t once, with the dispatcher's window 3, then the period and
        // the data, in that order.
        assertEquals(List.of("t", 3, period, data), calls);
    }

    @Test
    public void networkCallsPostTheRequestAndAnswer() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpsStandIn.serve("test.gateway.example", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("x-session") + " " + HttpsStandIn.body(exchange));
            HttpsStandIn.reply(exchange, 200, "{\"ok\":true}");
        });
        com.cashfree.pg.network.g call = new com.cashfree.pg.network.g();
        // toJSON is built from toMap, so the body sent should be exactly {"order":"o1"}.
        com.cashfree.pg.base.e payload = new com.cashfree.pg.base.e() {
            @Override
            public JSONObject toJSON() {
                return new JSONObject(toMap());
            }

            @Override
            public Map<String, String> toMap() {
                return Map.of("order", "o1");
            }
        };
        // Kind 1 posts the payload with the given headers and finishes inside run(), so the status
        // is in call.b and the body in call.c as soon as run() returns.
        new I(call, "https://test.gateway.example/pg/events", Map.of("x-session", "s1"), payload, 1).run();
        assertEquals(200, call.b);
        assertEquals("{\"ok\":true}", call.c);
        assertEquals("POST /pg/events s1 {\"order\":\"o1\"}", seen.get(0));

        PayUNetworkData data = new PayUNetworkData();
        data.setUrl("https://test.gateway.example/otp/status");
        data.setRequestType("GET");
        data.setType("status");
        data.setContentType("application/json");
        List<String> answers = new ArrayList<>();
        // Kind 3 sends the GET described by data and reports to the callback later, as type,
        // status and response.
        new I(new okhttp3.w(), (com.payu.otpassist.network.PayUAsyncTaskResponse) (type, response, info, status) ->
                answers.add(type + " " + status + " " + response), data, "status", 3).run();
        // Polls for at most 100 rounds of 50 ms, about 5 seconds, and idles the main looper each
        // round so that callbacks posted there get to run.
        for (int wait = 0; answers.isEmpty() && wait < 100; wait++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("status 200 {\"ok\":true}"), answers);
    }

    @Test
    public void initializerGetsTheApplicationOnItsHandler() {
        com.razorpay.RazorpayInitializer$O$$$__o0Oo initializer = new com.razorpay.RazorpayInitializer$O$$$__o0Oo();
        Application application = RuntimeEnvironment.getApplication();
        // Kind 4 posts its work to the given main-looper handler, so nothing reaches the
        // initializer until the looper is idled.
        new I(application, application, initializer, new Handler(Looper.getMainLooper()), 4).run();
        ShadowLooper.idleMainLooper();
        assertEquals(application, initializer.b);
    }

    @Test
    public void firebaseAppIsInitializedFromDartOptions() throws Exception {
        io.flutter.plugins.firebase.core.d plugin = new io.flutter.plugins.firebase.core.d();
        plugin.a = RuntimeEnvironment.getApplication();
        io.flutter.plugins.firebase.core.l options = new io.flutter.plugins.firebase.core.l();
        options.a = "key";
        // A value shaped like an app id, together with the api key, project id and auth domain, is
        // enough to build the app options.
        options.b = "1:2:android:3";
        options.d = "project";
        options.e = "auth.example";
        com.google.android.gms.tasks.h result = new com.google.android.gms.tasks.h();
        new I(plugin, options, "app-one", result, 5).run();
        // The completed task's value is the answer object, which carries the app name and the
        // options it was built from.
        io.flutter.plugins.firebase.core.m answer = (io.flutter.plugins.firebase.core.m) com.google.android.gms.common.wrappers.a.d(result.a);
        assertEquals("app-one", answer.a);
        assertEquals("project", answer.b.d);
        assertEquals("auth.example", answer.b.e);

        // With an empty api key the same call fails, and its task holds the exception with the
        // library's message.
        options.a = "";
        com.google.android.gms.tasks.h refused = new com.google.android.gms.tasks.h();
        new I(plugin, options, "app-two", refused, 5).run();
        assertEquals("ApiKey must be set.", refused.a.d().getMessage());
    }

    @Test
    public void webViewCallbacksAreSentToDartOnTheirChannels() throws Exception {
        h engine = new h();
        androidx.core.provider.c registrar = new androidx.core.provider.c(new androidx.appcompat.view.l(engine));
        List<String> received = new ArrayList<>();
        // One Dart-side handler per callback channel decodes the message with the registrar's
        // codec and records how many arguments came and whether the first two are the client and
        // the web view, then replies with null.
        for (String name : List.of("onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError")) {
            String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + name;
            engine.n(channel, (message, reply) -> {
                List<?> args = (List<?>) registrar.e().b(message);
                received.add(name + " " + args.size() + " " + (args.get(0) instanceof io.flutter.plugins.webviewflutter.d0) + " " + (args.get(1) instanceof WebView));
                reply.a(null);
            }, null);
        }
        io.flutter.plugins.webviewflutter.d0 client = new io.flutter.plugins.webviewflutter.d0(
                new io.flutter.plugins.webviewflutter.O(registrar));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Kinds 6 to 9 map in that order onto the four channels registered above, so the received
        // list must keep the same order.
        for (int kind = 6; kind <= 9; kind++) {
            new I(client, view, null, null, kind).run();
        }
        assertEquals(List.of("onFormResubmission 4 true true", "onReceivedSslError 4 true true",
                "onReceivedRequestError 4 true true", "onReceivedHttpError 4 true true"), received);
    }

    @Test
    public void checkoutFillsItsToolbarAndModesAndEndsWhenTheOnlyModeIsEmpty() {
        List<f> nfcStates = new ArrayList<>();
        CashfreeNativeCheckoutActivity activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup().get();
        // Records every NFC state the activity reports, so the test can count how many times each
        // run reports one.
        activity.i = nfcStates::add;
        // The config has no payment options of any kind, only a merchant name and an order of 12.5
        // in USD.
        ConfigResponse config = new ConfigResponse(new MerchantInfo("Acme", ""), new OrderDetails("USD", 12.5),
                new PaymentModes(new ArrayList<>(), new ArrayList<>()));
        // Kind 2 with CARD and UPI requested fills the toolbar and shows the modes view, and the
        // activity keeps running.
        new I(activity, config, new ArrayList<>(List.of(CFPaymentModes.CARD, CFPaymentModes.UPI)), null, 2).run();
        assertEquals("Pay Acme", activity.d_2.e_2.getText().toString());
        Spanned amount = (Spanned) activity.d_2.f.getText();
        assertEquals("$ 12.50", amount.toString());
        // "$ 12.50" has "$ 12." in positions 0 to 4, so a size span starting at 5 covers only the
        // two digits after the point.
        assertEquals(5, amount.getSpanStart(amount.getSpans(0, amount.length(), RelativeSizeSpan.class)[0]));
        assertEquals(View.GONE, activity.d_2.b.getVisibility());
        assertEquals(View.VISIBLE, activity.d_2.a_3.getVisibility());
        assertFalse(activity.isFinishing());

        // With UPI as the only requested mode and no UPI options in the config, the same kind
        // finishes the activity and stores an error.
        new I(activity, config, new ArrayList<>(List.of(CFPaymentModes.UPI)), null, 2).run();
        assertTrue(activity.isFinishing());
        assertEquals("No UPI payment option is available for this order", activity.error.getMessage());
        // Each of the two runs reports the NFC state once, and under Robolectric it is unavailable
        // both times.
        assertEquals(List.of(f.NFC_UNAVAILABLE, f.NFC_UNAVAILABLE), nfcStates);
    }
}
