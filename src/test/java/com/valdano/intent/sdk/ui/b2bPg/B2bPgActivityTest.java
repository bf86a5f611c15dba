/*
 * Robolectric tests that start B2bPgActivity the way a host app would, with a token, a payment
 * mode and a payload, against services started before each test. Each test waits on the main
 * looper until the screen shows a web page, opens a payment app, or finishes. Outcomes are read
 * from the result code and from the string extras key_txn_result, key_error_code and
 * key_error_result. Payment requests are read from PaymentApiStandIn.payments. The helpers are
 * static or package-visible so that PaymentScreenLauncher can reuse them. Cases cover the pay page
 * and its JavaScript bridge, API errors, a UPI intent across recreation, card encryption and the
 * back dialog.
 */
package com.valdano.intent.sdk.ui.b2bPg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;


import app.bridge.NativeSdkBridge;
import app.callbacks.WebViewFragment;
import app.dispatch.ObjectFactory;
import app.dispatch.PhonePeKt;
import app.model.ParcelableMessage;
import app.payment.model.TripleValue;
import app.status.StatusType;
import app.webview.ConsoleLogChromeClient;

import com.valdano.intent.sdk.IdResources;
import com.valdano.intent.sdk.api.models.a;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.CardsConfigStandIn;
import standin.MerchantBridgeStandIn;
import standin.PaymentApiStandIn;
import standin.SdkApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class B2bPgActivityTest {
    /**
     * Card request template whose single %s takes the CVV: an empty CVV gives the empty-details
     * error, while 123 leads to a payment.
     */
    static final String CARD = "{\"type\":\"CARD\",\"merchantUserId\":\"U1\",\"cardDetails\":{\"cardNumber\":\"4111111111111111\","
            + "\"cvv\":\"%s\",\"cardHolderName\":\"Asha Rao\",\"expiry\":{\"month\":\"12\",\"year\":\"2039\"}}}";
    /**
     * Built in initSdk and passed to every launch as the data_factory extra.
     */
    ObjectFactory factory;

    @Before
    public void initSdk() throws Exception {
        SdkApiStandIn.start();
        CardsConfigStandIn.start();
        PaymentApiStandIn.start();
        // TK1 is the only token given an order here; the tests expect the tokens OTHER and EXPIRED
        // to end in the Invalid or expired token error.
        PaymentApiStandIn.orders.put("TK1", 12_500L);
        // The flow id F1 given here is the one the pay page's PayPageContext later reports.
        factory = PhonePeKt.init(RuntimeEnvironment.getApplication(), "M1", "A1", "F1", a.SANDBOX);
    }

    /** The screen as a host app starts it; extras are key-value pairs. */
    ActivityController<B2bPgActivity> launch(String token, String mode, String payload, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2bPgActivity.class)
                .putExtra("data_factory", factory).putExtra("request", new TripleValue(token, payload, mode));
        // Extras are read as key, value pairs. A ParcelableMessage is put as a parcelable and
        // anything else is cast to String, so a null value is stored as a null string. An odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof ParcelableMessage) intent.putExtra((String) extras[i], (ParcelableMessage) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() brings the screen to resumed, but its background work may still be running,
        // which is why callers wait with await.
        return Robolectric.buildActivity(B2bPgActivity.class, intent).setup();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, about ten
     * seconds in all. On timeout it returns quietly and leaves the caller's assertion to fail. The
     * final idle runs anything posted during the last round.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static B2bPgActivity finished(ActivityController<B2bPgActivity> screen) throws InterruptedException {
        return finished(screen.get());
    }

    static B2bPgActivity finished(B2bPgActivity activity) throws InterruptedException {
        // Waits until the screen has called finish, then hands it back so its result can be read.
        await(activity::isFinishing);
        return activity;
    }

    static WebView page(B2bPgActivity activity) throws InterruptedException {
        // Waits for any fragment in the core container; the cast below throws ClassCastException
        // if that fragment is not a WebViewFragment.
        await(() -> activity.getSupportFragmentManager().findFragmentById(IdResources.fragment_container_core_view) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(IdResources.fragment_container_core_view);
        return ((WebViewFragment) fragment).getWebView();
    }

    static String extra(Activity activity, String key) {
        // Throws NullPointerException when the screen finished without a result intent.
        return shadowOf(activity).getResultIntent().getStringExtra(key);
    }

    /** A payment app that handles upi: links. */
    static void installApp(String pkg) {
        // Registers pkg.Pay with a VIEW filter in the DEFAULT category for the upi scheme, so upi:
        // links resolve to it.
        ComponentName pay = new ComponentName(pkg, pkg + ".Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(pay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(pay, filter);
    }

    @Test
    public void payPageOpensInTheWebViewWithItsContextAndClients() throws Exception {
        // A first launch that carries sdk_context shows the value reaching the newest payment
        // request as sdkContext.
        page(launch("TK1", "PAY_PAGE", "{\"type\":\"PAY_PAGE\"}", "sdk_context", new ParcelableMessage("ctx-abc")).get());
        assertEquals("ctx-abc", PaymentApiStandIn.payments.get(PaymentApiStandIn.payments.size() - 1).getString("sdkContext"));
        // The second launch has no such extra, so sdkContext stays null both in the request and in
        // the page context.
        B2bPgActivity activity = launch("TK1", "PAY_PAGE", "{\"type\":\"PAY_PAGE\"}").get();
        WebView webView = page(activity);
        ShadowWebView page = shadowOf(webView);
        assertTrue(page.getLastLoadedUrl().startsWith("https://pay.valdano.com/transact/T"));
        assertEquals(View.GONE, activity.findViewById(IdResources.progressBar).getVisibility());
        assertEquals("F1", ((StatusType) page.getJavascriptInterface("PayPageContext")).getFlowId());
        assertNull(((StatusType) page.getJavascriptInterface("PayPageContext")).getContextValue());
        assertEquals("PAY_PAGE", PaymentApiStandIn.payments.get(PaymentApiStandIn.payments.size() - 1)
                .getJSONObject("paymentMode").getString("type"));
        assertTrue(PaymentApiStandIn.payments.get(PaymentApiStandIn.payments.size() - 1).isNull("sdkContext"));
        assertEquals(0, ((ConsoleLogChromeClient) page.getWebChromeClient()).mode);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        WebResourceRequest next = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://pay.valdano.com/next"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // For a main-frame https navigation the client returns true and loads the URL itself, so
        // the last loaded URL becomes the new one.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, next));
        assertEquals("https://pay.valdano.com/next", page.getLastLoadedUrl());

        // Setting the loading value to true shows the progress bar again, so the bar follows this
        // live data.
        activity.pgViewModel.getLoadingLiveData().setValue(true);
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.progressBar).getVisibility());
    }

    @Test
    public void thePageBridgeAnswersThroughItsJavaScriptCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding an intent for MerchantBridgeStandIn.DESCRIPTOR in com.valdano.app returns the
        // binder of a running MerchantBridgeStandIn service.
        Intent bridge = new Intent(MerchantBridgeStandIn.DESCRIPTOR).setPackage("com.valdano.app");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bridge,
                new ComponentName("com.valdano.app", MerchantBridgeStandIn.class.getName()),
                Robolectric.setupService(MerchantBridgeStandIn.class).onBind(bridge));
        installApp("com.bank.upi");
        B2bPgActivity activity = launch("TK1", "PAY_PAGE", "{\"type\":\"PAY_PAGE\"}").get();
        ShadowWebView page = shadowOf(page(activity));
        NativeSdkBridge sdk = (NativeSdkBridge) page.getJavascriptInterface("NativeSDK");

        sdk.getAllUPIApps("c1", "onApps");
        await(() -> page.getLastEvaluatedJavascript() != null);
        // The callback script is split on single quotes, so odd indexes hold the quoted arguments:
        // index 5 is the request id c1, and index 7 is the Base64 JSON list of UPI apps, decoded
        // with flag 0, the default alphabet.
        String[] args = page.getLastEvaluatedJavascript().split("'");
        assertEquals("javascript:onApps(", args[0]);
        assertEquals("c1", args[5]);
        assertEquals("com.bank.upi", new JSONArray(new String(Base64.decode(args[7], 0))).getJSONObject(0).getString("packageName"));

        // Opening the app reports APP_INTENT_LAUNCH_SUCCESS at once; the app's later result comes
        // back through a second onIntent call.
        sdk.invokeAppIntent("c2", "{\"intentUrl\":\"upi://pay?pa=shop@bank\",\"targetPackageName\":\"com.bank.upi\"}", "onIntent");
        await(() -> page.getLastEvaluatedJavascript().contains("onIntent"));
        assertTrue(page.getLastEvaluatedJavascript().contains("APP_INTENT_LAUNCH_SUCCESS"));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("upi://pay?pa=shop@bank", started.getDataString());
        // A cancelled result still forwards the app's response text, so the page gets
        // RESULT_CANCELLED together with Status=FAILURE.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, new Intent().putExtra("response", "Status=FAILURE"));
        await(() -> page.getLastEvaluatedJavascript().contains("RESULT_CANCELLED"));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("Status=FAILURE"));

        sdk.isOneClickPayPossible("c3", "{\"subEntityId\":\"S1\",\"amountToCheck\":500}", "onOneClick");
        await(() -> page.getLastEvaluatedJavascript().contains("onOneClick"));
        // The answer is JSON inside a quoted JavaScript argument, hence the escaped quotes in the
        // expected ending.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().endsWith("'c3' , '{\\\"result\\\":true}')"));

        // USER_CANCEL finishes with RESULT_CANCELED and the JSON as key_txn_result; the next
        // launch shows that PAYMENT_SUCCESS finishes with RESULT_OK and passes the string back
        // unchanged.
        sdk.onTransactionComplete("{\"statusCode\":\"USER_CANCEL\"}");
        finished(activity);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("USER_CANCEL", new JSONObject(extra(activity, "key_txn_result")).getString("statusCode"));
        B2bPgActivity paid = launch("TK1", "PAY_PAGE", "{\"type\":\"PAY_PAGE\"}").get();
        ((NativeSdkBridge) shadowOf(page(paid)).getJavascriptInterface("NativeSDK")).onTransactionComplete("{\"statusCode\":\"PAYMENT_SUCCESS\"}");
        finished(paid);
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertEquals("{\"statusCode\":\"PAYMENT_SUCCESS\"}", extra(paid, "key_txn_result"));
    }

    @Test
    public void apiOutcomesFinishWithTheirErrorOrResult() throws Exception {
        // A redirect URL over plain http is refused, and the URL itself becomes the error result.
        Activity refused = finished(launch("TK1", "UPI_INTENT", "{}", "B2B_PG_Response", "{\"redirectUrl\":\"http://pay.valdano.com/x\"}"));
        assertEquals("ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR", extra(refused, "key_error_code"));
        assertEquals("http://pay.valdano.com/x", extra(refused, "key_error_result"));

        // With token OTHER the API answers with an error, and its JSON body comes back as
        // key_error_result.
        Activity unpaid = finished(launch("OTHER", "UPI_INTENT", "{\"type\":\"UPI_INTENT\"}"));
        assertEquals("ERROR_B2B_API_RETURNED_ERROR", extra(unpaid, "key_error_code"));
        assertEquals("Invalid or expired token", new JSONObject(extra(unpaid, "key_error_result")).getString("message"));

        // A B2B_PG_Response extra that is not JSON cancels the screen with the parse error code.
        Activity unparsable = finished(launch("TK1", "UPI_INTENT", "{}", "B2B_PG_Response", "<html>busy</html>"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unparsable).getResultCode());
        assertEquals("ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE", extra(unparsable, "key_error_code"));

        // A collect request finishes with RESULT_OK and the text OK.
        Activity collect = finished(launch("TK1", "UPI_COLLECT", "{\"type\":\"UPI_COLLECT\",\"vpa\":\"payer@bank\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(collect).getResultCode());
        assertEquals("OK", extra(collect, "key_txn_result"));

        // Without openIntentWithApp, an intent payment has no target package.
        Activity noPackage = finished(launch("TK1", "UPI_INTENT", "{\"type\":\"UPI_INTENT\"}"));
        assertEquals("ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL", extra(noPackage, "key_error_code"));
        // A payload that is not JSON reaches the API, which answers BAD_REQUEST.
        Activity notJson = finished(launch("TK1", "UPI_COLLECT", "vpa=payer@bank"));
        assertEquals("ERROR_B2B_API_RETURNED_ERROR", extra(notJson, "key_error_code"));
        assertEquals("BAD_REQUEST", new JSONObject(extra(notJson, "key_error_result")).getString("code"));
        // No installed app has the package com.none, so the lookup fails.
        Activity noApp = finished(launch("TK1", "UPI_INTENT", "{\"type\":\"UPI_INTENT\"}", "openIntentWithApp", "com.none"));
        assertEquals("ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME", extra(noApp, "key_error_code"));
    }

    @Test
    public void anIntentPaymentOpensThePaymentAppOnceAndReturnsItsResult() throws Exception {
        installApp("com.bank.upi");
        ActivityController<B2bPgActivity> screen = launch("TK1", "UPI_INTENT", "{\"type\":\"UPI_INTENT\"}", "openIntentWithApp", "com.bank.upi");
        // The payment app is started for a result in the background, so the test waits for it
        // before reading the intent.
        await(() -> shadowOf(screen.get()).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // Order TK1 holds 12_500 and the link carries am=125.0, the amount divided by 100; the
        // intent is also aimed at com.bank.upi.
        assertTrue(started.getDataString(), started.getDataString().startsWith("upi://pay?pa=merchant@gateway&am=125.0&tr=T"));
        assertEquals("com.bank.upi", started.getPackage());

        // Recreated (say after rotation), the screen neither calls the API nor opens the app again.
        int paid = PaymentApiStandIn.payments.size();
        // recreate() destroys and rebuilds the activity. The full ten-second await(() -> false)
        // then gives any repeated payment call or app launch time to appear before the two checks.
        screen.recreate();
        await(() -> false);
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        assertEquals(paid, PaymentApiStandIn.payments.size());

        // The result is delivered to the rebuilt activity, which must still finish with the app's
        // response.
        shadowOf(screen.get()).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));
        B2bPgActivity activity = finished(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Status=SUCCESS", extra(activity, "key_txn_result"));
    }

    @Test
    public void aCardIsValidatedThenPaidEncrypted() throws Exception {
        // An empty CVV is rejected, with the message as key_error_result.
        Activity empty = finished(launch("TK1", "CARD", String.format(CARD, "")));
        assertEquals("ERROR_B2B_API_RETURNED_ERROR", extra(empty, "key_error_code"));
        assertEquals("Card details are empty. Please enter valid card details!", extra(empty, "key_error_result"));

        // A token that the API refuses already at the encryption key: its error, and no pay call.
        int paid = PaymentApiStandIn.payments.size();
        Activity refused = finished(launch("EXPIRED", "CARD", String.format(CARD, "123")));
        assertEquals("Invalid or expired token", new JSONObject(extra(refused, "key_error_result")).getString("message"));
        assertEquals(paid, PaymentApiStandIn.payments.size());

        ShadowWebView page = shadowOf(page(launch("TK1", "CARD", String.format(CARD, "123")).get()));
        // The page URL ends with the card's last four digits, 1111 from 4111111111111111.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("?card=1111"));
        // Index paid is the first request made after the count was taken, the one from this
        // launch. It must hold no card number, only the key id handed out by the API.
        JSONObject card = PaymentApiStandIn.payments.get(paid).getJSONObject("paymentMode").getJSONObject("cardDetails");
        assertFalse(card.has("cardNumber"));
        assertEquals(PaymentApiStandIn.KEY_ID, card.getLong("encryptionKeyId"));
    }

    @Test
    public void backAsksFirstThenYesCancelsAndNoStays() throws Exception {
        B2bPgActivity activity = launch("TK1", "PAY_PAGE", "{\"type\":\"PAY_PAGE\"}").get();
        // Back does not leave at once; it shows a dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog, and the screen stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The second time, the positive button finishes the screen with RESULT_CANCELED and no
        // result intent.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
