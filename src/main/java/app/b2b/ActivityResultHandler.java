/*
 * Receives an activity result for a B2bPgActivity and routes it by kind. Kind 0 turns the returned
 * intent into a bridge answer, sends it to the web callback stored on the activity, then logs an
 * analytics event describing that callback. Any other kind works out the response for the payment
 * view model, logs what the UPI app returned, and publishes a ResultWrapper on the view model's
 * resultLiveData. A missing intent response falls back to a FAILED response from a factory, in
 * kind 0 always and in the other kind only on cancel. Analytics failures are swallowed in both
 * paths.
 */
package app.b2b;

import android.app.Activity;

import app.data.IntentResponse;
import app.dispatch.EventManager;
import app.dispatch.PhonePeSdk;
import app.error.ResultWrapper;
import app.analytics.AnalyticsEvent;
import app.error.ErrorType;
import app.model.JsonModel;
import app.viewmodel.PgPaymentViewModel;

import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class ActivityResultHandler implements androidx.activity.result.b {
    public final B2bPgActivity activity;
    public final int kind;

    public ActivityResultHandler(B2bPgActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void e(Object obj) {
        String response = null;
        B2bPgActivity b2bPgActivity = this.activity;
        switch (this.kind) {
            case 0: {
                androidx.activity.result.a result = (androidx.activity.result.a) obj;
                IntentResponse intentResponse = IntentResponse.fromIntent(result.b);
                // The FAILED fallback is built before the check; it is used only when fromIntent
                // returns null or its toString returns null.
                JsonModel failedResponse = b2bPgActivity.objectFactory.createResponse("FAILED");
                String responseJson;
                // The assignment inside the condition keeps responseJson set to the intent's text
                // whenever both values are non-null.
                if (intentResponse == null || (responseJson = intentResponse.toString()) == null) {
                    responseJson = failedResponse.toJsonString();
                }
                // Only RESULT_CANCELED carries the response; every other code, including custom
                // ones, is sent as RESULT_OK with no payload.
                String callbackData = result.a == Activity.RESULT_CANCELED
                        ? android.support.v4.media.session.b.bridgeAnswer(ErrorType.RESULT_CANCELLED, responseJson)
                        : android.support.v4.media.session.b.bridgeAnswer(ErrorType.RESULT_OK, null);
                // The answer goes back to the page through the callbackName and callbackId stored
                // on the activity.
                b2bPgActivity.sendBridgeCallback(b2bPgActivity.callbackName, null, null, b2bPgActivity.callbackId, callbackData);
                String callbackId = b2bPgActivity.callbackId;
                String callbackName = b2bPgActivity.callbackName;
                Pair request = new Pair("request", callbackData);
                // A null id or name becomes an empty string, so the event properties hold no null
                // values.
                if (callbackId == null) {
                    callbackId = "";
                }
                Pair context = new Pair("context", callbackId);
                if (callbackName == null) {
                    callbackName = "";
                }
                Map eventProperties = MapsKt.mapOf(request, context, new Pair("callback", callbackName));
                try {
                    EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                    AnalyticsEvent event = eventManager.createEvent("CALLBACK_RETURNED_TO_WEB_FROM_ACTIVITY_RESULT");
                    // Each entry is passed to put as value then key; for example the pair
                    // ("context", "abc") becomes put("abc", "context").
                    for (Map.Entry entry : (Set<Map.Entry>) eventProperties.entrySet()) {
                        event.put(entry.getValue(), (String) entry.getKey());
                    }
                    eventManager.saveEvent(event);
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                androidx.activity.result.a result = (androidx.activity.result.a) obj;
                PgPaymentViewModel viewModel = b2bPgActivity.pgViewModel;
                // RESULT_CANCELED counts as a user cancel; every other code is treated as a normal
                // return.
                boolean isUserCancelled = result.a == Activity.RESULT_CANCELED;
                IntentResponse intentResponse = IntentResponse.fromIntent(result.b);
                if (isUserCancelled) {
                    // On cancel the intent's response is preferred; if it is absent, sdkContext
                    // builds a FAILED response, and if that is also null the response stays null.
                    response = intentResponse != null ? intentResponse.toString() : null;
                    if (response == null) {
                        JsonModel failedResponse = viewModel.sdkContext.createResponse("FAILED");
                        if (failedResponse != null) {
                            response = failedResponse.toJsonString();
                        }
                    }
                } else if (intentResponse != null) {
                    response = intentResponse.toString();
                }
                // Values are mixed: response may be null, isUserCancelled is a Boolean, and
                // targetPackageName comes from the view model's openIntentApp.
                Map eventProperties = MapsKt.mapOf(new Pair("response", response), new Pair("isUserCancelled", isUserCancelled), new Pair("targetPackageName", viewModel.openIntentApp));
                try {
                    EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                    AnalyticsEvent event = eventManager.createEvent("B2B_PG_UPI_APP_RETURNED_RESULT");
                    for (Map.Entry entry : (Set<Map.Entry>) eventProperties.entrySet()) {
                        event.put(entry.getValue(), (String) entry.getKey());
                    }
                    eventManager.saveEvent(event);
                } catch (Exception unused) {
                }
                // The result is published even when event logging fails
                viewModel.resultLiveData.setValue(new ResultWrapper(response, isUserCancelled));
                return;
            }
        }
    }
}
