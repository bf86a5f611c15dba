/*
 * Exposes JavaScript-callable methods that let a page in an Android WebView list installed apps,
 * launch an app intent, ask whether one-click payment is possible and report a finished
 * transaction. The init method a(ObjectFactory, BridgeArgs) must run first: it stores the factory
 * and the bridgeCallback entry from the args. While callback is null, no reply reaches the page
 * and no result is posted. Replies go back through that callback cast to B2bPgActivity, and carry
 * the page's callbackName and context strings. Each bridge method records analytics events through
 * the SDK's EventManager, and any failure while recording is swallowed so it cannot change the
 * reply.
 */
package app.bridge;

import kotlin.text.StringsKt;
import app.b2b.CallbackAdapter;
import app.dispatch.BridgeArgs;
import app.dispatch.EventManager;
import app.dispatch.ObjectFactory;
import app.dispatch.PhonePeSdk;
import app.error.ResultWrapper;
import app.analytics.AnalyticsEvent;
import app.error.ErrorType;
import app.model.JsonModel;
import app.model.MappingResponse;
import app.viewmodel.PgPaymentViewModel;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeSdkBridge implements ObjectFactoryInitializationStrategy {
    /**
     * Set from the "bridgeCallback" init argument. Every method casts it to B2bPgActivity, so any
     * other BridgeCallback implementation fails there with ClassCastException.
     */
    public BridgeCallback callback;
    /**
     * Read only by getAllUPIApps; isOneClickPayPossible uses the activity's own objectFactory
     * instead.
     */
    public ObjectFactory objectFactory;

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final void a(ObjectFactory objectFactory, BridgeArgs args) {
        // Null args or a missing entry leave callback null, while an entry of another type throws
        // ClassCastException right here.
        this.callback = args != null ? (BridgeCallback) args.getOr("bridgeCallback", null) : null;
        this.objectFactory = objectFactory;
    }

    /**
     * Answers the page with the apps returned by queryApps, as Base64 JSON passed to
     * sendBridgeCallback together with callbackName and context. On any exception it sends a
     * GENERIC_EXCEPTION error instead and returns before the success event is recorded.
     */
    @JavascriptInterface
    public final void getAllUPIApps(String context, String callbackName) {
        String fallback = "";
        com.google.android.gms.common.wrappers.a.log("NativeSDK", "get upi apps bridge called", null);
        Map responseParams;
        try {
            String contextValue = context == null ? "" : context;
            Pair contextPair = new Pair("context", contextValue);
            String callbackValue = callbackName == null ? "" : callbackName;
            // Null arguments are recorded as empty strings.
            Map startedParams = MapsKt.mapOf(contextPair, new Pair("callback", callbackValue));
            try {
                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                AnalyticsEvent event = eventManager.createEvent("BRIDGE_GET_UPI_APPS_STARTED");
                for (Map.Entry entry : (Set<Map.Entry>) startedParams.entrySet()) {
                    String key = (String) entry.getKey();
                    // event.put takes the value first and the key second.
                    event.put(entry.getValue(), key);
                }
                eventManager.saveEvent(event);
            } catch (Exception ignored) {
            }
            JSONArray array = new JSONArray();
            ObjectFactory objectFactory = this.objectFactory;
            // A null factory, which is what a call made before init leaves behind, is turned into
            // an exception so that the page receives the error reply.
            if (objectFactory == null) {
                throw new Exception("objectFactory is null!");
            }
            ArrayList apps = PhonePeSdk.queryApps(objectFactory);
            int size = apps.size();
            int index = 0;
            // Each entry becomes {packageName, appName, appVersion}, with versionCode written as a
            // string; for example, versionCode 412 becomes "412".
            while (index < size) {
                Object item = apps.get(index);
                index++;
                com.valdano.intent.sdk.api.c app = (com.valdano.intent.sdk.api.c) item;
                JSONObject object = new JSONObject();
                object.put("packageName", app.packageName);
                object.put("appName", app.appName);
                object.put("appVersion", String.valueOf(app.versionCode));
                array.put(object);
            }
            // the app list is handed to the web page as Base64 encoded JSON
            String encoded = Base64.encodeToString(array.toString().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
            // The success reply puts the encoded list in the last argument and null in the error
            // slot; the failure reply below does the reverse.
            BridgeCallback bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                ((B2bPgActivity) bridgeCallback).sendBridgeCallback(callbackName, null, null, context, encoded);
            }
            // Recorded after the reply, so the event holds the same encoded payload that the page
            // received.
            Pair resultPair = new Pair("result", "SUCCESS");
            String responseValue = encoded == null ? "" : encoded;
            responseParams = MapsKt.mapOf(resultPair, new Pair("response", responseValue));
        } catch (Exception exception) {
            String localizedMessage = exception.getLocalizedMessage();
            Pair resultPair = new Pair("result", "FAILED");
            String message = localizedMessage != null ? localizedMessage : fallback;
            Map failedParams = MapsKt.mapOf(resultPair, new Pair("response", message));
            try {
                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                AnalyticsEvent event = eventManager.createEvent("BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED");
                for (Map.Entry entry : (Set<Map.Entry>) failedParams.entrySet()) {
                    String key = (String) entry.getKey();
                    event.put(entry.getValue(), key);
                }
                eventManager.saveEvent(event);
            } catch (Exception ignored) {
            }
            com.google.android.gms.common.wrappers.a.log("NativeSDK",
                    "error in get all upi apps : " + exception.getLocalizedMessage(), exception);
            BridgeCallback bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                // The error text comes from getMessage, while the analytics event above uses
                // getLocalizedMessage.
                String error = android.support.v4.media.session.b.bridgeAnswer(ErrorType.GENERIC_EXCEPTION, exception.getMessage());
                ((B2bPgActivity) bridgeCallback).sendBridgeCallback(callbackName, error, null, context, null);
            }
            // Returning here skips the success event below, so only one RESPONSE_RETURNED event,
            // either success or failure, is attempted per call.
            return;
        }
        try {
            EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
            AnalyticsEvent event = eventManager.createEvent("BRIDGE_GET_UPI_APPS_RESPONSE_RETURNED");
            for (Map.Entry entry : (Set<Map.Entry>) responseParams.entrySet()) {
                String key = (String) entry.getKey();
                event.put(entry.getValue(), key);
            }
            eventManager.saveEvent(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses the request JSON and hands intentUrl and an optional target package to the activity's
     * invokeAppIntent. Any parse or launch exception goes back to the page as a GENERIC_EXCEPTION
     * error.
     */
    @JavascriptInterface
    public final void invokeAppIntent(String context, String request, String callbackName) {
        String targetPackage = null;
        com.google.android.gms.common.wrappers.a.log("NativeSDK", "invoke app intent bridge called", null);
        try {
            JSONObject object = new JSONObject(request);
            // getString throws when intentUrl is absent, which skips the STARTED event and goes
            // straight to the error reply.
            String intentUrl = object.getString("intentUrl");
            String packageName = object.optString("targetPackageName");
            // Blank values and the literal text null leave targetPackage null; for example, "  "
            // and "null" both give null, while "com.example.app" is kept.
            if (packageName != null && !StringsKt.isBlank(packageName) && !packageName.equals("null")) {
                targetPackage = packageName;
            }
            String requestValue = request == null ? "" : request;
            Pair requestPair = new Pair("request", requestValue);
            String contextValue = context == null ? "" : context;
            Pair contextPair = new Pair("context", contextValue);
            String callbackValue = callbackName != null ? callbackName : "";
            Map startedParams = MapsKt.mapOf(requestPair, contextPair, new Pair("callback", callbackValue));
            try {
                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                AnalyticsEvent event = eventManager.createEvent("BRIDGE_INVOKE_APP_INTENT_STARTED");
                for (Map.Entry entry : (Set<Map.Entry>) startedParams.entrySet()) {
                    String key = (String) entry.getKey();
                    event.put(entry.getValue(), key);
                }
                eventManager.saveEvent(event);
            } catch (Exception ignored) {
            }
            // No reply and no success event is produced here; the activity receives callbackName
            // and context along with the URL and the package.
            BridgeCallback bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                ((B2bPgActivity) bridgeCallback).invokeAppIntent(context, intentUrl, targetPackage, callbackName);
            }
        } catch (Exception exception) {
            com.payu.custombrowser.util.e.e("FAILED", exception.getLocalizedMessage());
            BridgeCallback bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                String error = android.support.v4.media.session.b.bridgeAnswer(ErrorType.GENERIC_EXCEPTION, exception.getMessage());
                ((B2bPgActivity) bridgeCallback).sendBridgeCallback(callbackName, error, null, context, null);
            }
            com.google.android.gms.common.wrappers.a.log("NativeSDK",
                    "error in invokeAppIntent: " + exception.getLocalizedMessage(), exception);
        }
    }

    /**
     * Starts a OneClickPaymentRequest whose CallbackAdapter holds the activity, callbackName and
     * context. The method itself sends a reply to the page only on failure.
     */
    @JavascriptInterface
    public final void isOneClickPayPossible(String context, String request, String callbackName) {
        String fallback = "";
        Map successParams;
        try {
            com.google.android.gms.common.wrappers.a.log("NativeSDK", "isOneClickPayPossible called", null);
            JSONObject object = new JSONObject(request);
            String subEntityId = object.optString("subEntityId");
            // If amountToCheck is absent or cannot be read as a number, it falls back to
            // Long.MAX_VALUE.
            long amountToCheck = object.optLong("amountToCheck", Long.MAX_VALUE);
            BridgeCallback bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                B2bPgActivity activity = (B2bPgActivity) bridgeCallback;
                // Uses the activity's factory, not this bridge's objectFactory field.
                ObjectFactory factory = activity.objectFactory;
                OneClickPaymentRequest paymentRequest = new OneClickPaymentRequest(factory, subEntityId, amountToCheck);
                PhonePeSdk.startRequest(factory, paymentRequest, new CallbackAdapter(activity, callbackName, context, 0));
            }
            // SUCCESS here only means that the request was started, or skipped because callback is
            // null; the result field is left empty.
            successParams = MapsKt.mapOf(new Pair("status", "SUCCESS"), new Pair("bridgeName", "isOneClickPayPossible"),
                    new Pair("result", ""));
        } catch (Exception exception) {
            String localizedMessage = exception.getLocalizedMessage();
            Pair statusPair = new Pair("status", "FAILED");
            Pair bridgePair = new Pair("bridgeName", "isOneClickPayPossible");
            String message = localizedMessage != null ? localizedMessage : fallback;
            Map failedParams = MapsKt.mapOf(statusPair, bridgePair, new Pair("result", message));
            try {
                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                AnalyticsEvent event = eventManager.createEvent("BRIDGE_CALLBACK_SENT");
                for (Map.Entry entry : (Set<Map.Entry>) failedParams.entrySet()) {
                    String key = (String) entry.getKey();
                    event.put(entry.getValue(), key);
                }
                eventManager.saveEvent(event);
            } catch (Exception ignored) {
            }
            BridgeCallback bridgeCallback = this.callback;
            if (bridgeCallback != null) {
                // Unlike the other bridge methods, the error text here comes from
                // getLocalizedMessage.
                String error = android.support.v4.media.session.b.bridgeAnswer(ErrorType.GENERIC_EXCEPTION,
                        exception.getLocalizedMessage());
                ((B2bPgActivity) bridgeCallback).sendBridgeCallback(callbackName, error, null, context, null);
            }
            com.google.android.gms.common.wrappers.a.log("NativeSDK",
                    "error in isOneClickPayPossible: " + exception.getLocalizedMessage(), exception);
            // Returning skips the SUCCESS event, so each call attempts exactly one
            // BRIDGE_CALLBACK_SENT event, carrying either status.
            return;
        }
        try {
            EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
            AnalyticsEvent event = eventManager.createEvent("BRIDGE_CALLBACK_SENT");
            for (Map.Entry entry : (Set<Map.Entry>) successParams.entrySet()) {
                String key = (String) entry.getKey();
                event.put(entry.getValue(), key);
            }
            eventManager.saveEvent(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes the page's final payment response, posts it as a ResultWrapper on the view model's
     * resultLiveData and records it as a B2B_PG_WEB_VIEW_RESULT event.
     */
    @JavascriptInterface
    public final void onTransactionComplete(String paymentResponse) {
        BridgeCallback bridgeCallback = this.callback;
        if (bridgeCallback != null) {
            PgPaymentViewModel viewModel = ((B2bPgActivity) bridgeCallback).pgViewModel;
            // Parsed with the view model's sdkContext. A null parse result or a missing statusCode
            // leads to the non-cancel branch.
            JsonModel response = (MappingResponse) JsonModel.fromJson(paymentResponse, viewModel.sdkContext, MappingResponse.class);
            // statusCode is compiled as the pattern and USER_CANCEL is the text it must match, so
            // "USER_CANCEL" and "USER_.*" both pick the cancel branch while "SUCCESS" does not.
            // The cancel branch posts the JSON of createResponse("USER_CANCEL") with TRUE, or null
            // text if that returns null; otherwise the raw paymentResponse is posted with FALSE.
            // postValue delivers the value to LiveData observers asynchronously, so it can be
            // called from the bridge's thread.
            JsonModel cancelResponse;
            // a status code matching USER_CANCEL reports a cancelled payment instead of the raw result
            viewModel.resultLiveData.postValue((response != null ? (String) response.get("statusCode") : null) != null
                    && Pattern.compile((String) response.get("statusCode")).matcher("USER_CANCEL").matches()
                    ? new ResultWrapper((cancelResponse = viewModel.sdkContext.createResponse("USER_CANCEL")) != null
                            ? cancelResponse.toJsonString() : null, Boolean.TRUE)
                    : new ResultWrapper(paymentResponse, Boolean.FALSE));
            // Stores the raw paymentResponse, even when the cancel branch replaced it in the
            // posted result.
            Map resultParams = Collections.singletonMap("webViewResult", paymentResponse);
            try {
                EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                AnalyticsEvent event = eventManager.createEvent("B2B_PG_WEB_VIEW_RESULT");
                for (Map.Entry entry : (Set<Map.Entry>) resultParams.entrySet()) {
                    String key = (String) entry.getKey();
                    event.put(entry.getValue(), key);
                }
                eventManager.saveEvent(event);
            } catch (Exception ignored) {
            }
        }
    }
}
