package app.b2b;

import android.content.Intent;

import app.data.IntentResponse;
import app.dispatch.EventManager;
import app.dispatch.ObjectFactory;
import app.dispatch.PhonePeSdk;
import app.error.ResultWrapper;
import app.analytics.AnalyticsEvent;
import app.error.ErrorType;
import app.model.JsonModel;
import app.viewmodel.PgPaymentViewModel;

import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

import java.util.Map;
import java.util.Set;

import kotlin.collections.u;
import kotlin.Pair;

/**
 * Handles activity results for a B2bPgActivity; the mode picks the web-callback flow (0) or the
 * UPI app flow (others).
 */
public final class ActivityResultHandler implements androidx.activity.result.b {
    public final B2bPgActivity activity;
    public final int switching_field;

    public ActivityResultHandler(B2bPgActivity b2bPgActivity, int i) {
        this.switching_field = i;
        this.activity = b2bPgActivity;
    }

    @Override // androidx.activity.result.b
    public final void e(Object obj) {
        int i = this.switching_field;
        String obj2 = null;
        B2bPgActivity b2bPgActivity = this.activity;
        switch (i) {
            case 0: {
                androidx.activity.result.a aVar = (androidx.activity.result.a) obj;
                int i2 = B2bPgActivity.defaultResultCode;
                IntentResponse gVarA = IntentResponse.fromIntent(aVar.b);
                ObjectFactory objectFactory = b2bPgActivity.objectFactory;
                JsonModel jsonParser = objectFactory.createResponse("FAILED");
                String strK;
                // Falls back to a FAILED response's JSON when the intent holds no response or it
                // prints as null.
                if (gVarA == null || (strK = gVarA.toString()) == null) {
                    strK = jsonParser.toJsonString();
                }
                // Only result code 0 (RESULT_CANCELED) carries the response; every other code,
                // including custom ones, is sent as RESULT_OK with no payload.
                String strX2 = aVar.a == 0
                        ? android.support.v4.media.session.b.b(ErrorType.RESULT_CANCELLED, strK)
                        : android.support.v4.media.session.b.b(ErrorType.RESULT_OK, null);
                b2bPgActivity.sendBridgeCallback(b2bPgActivity.callbackName, null, null, b2bPgActivity.callbackId, strX2);
                String str = b2bPgActivity.callbackId;
                String str2 = b2bPgActivity.callbackName;
                Pair pair = new Pair("request", strX2);
                // Missing context or callback are recorded as empty strings rather than null.
                if (str == null) {
                    str = "";
                }
                Pair pair2 = new Pair("context", str);
                if (str2 == null) {
                    str2 = "";
                }
                Map mapF = u.F(pair, pair2, new Pair("callback", str2));
                // k() has already run, so an analytics failure here cannot hold back the result.
                try {
                    EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                    AnalyticsEvent analyticsEventCreateEvent = eventManager.createEvent("CALLBACK_RETURNED_TO_WEB_FROM_ACTIVITY_RESULT");
                    for (Map.Entry entry : (Set<Map.Entry>) mapF.entrySet()) {
                        String key = (String) entry.getKey();
                        analyticsEventCreateEvent.put(entry.getValue(), key);
                    }
                    eventManager.saveEvent(analyticsEventCreateEvent);
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                androidx.activity.result.a aVar2 = (androidx.activity.result.a) obj;
                PgPaymentViewModel viewModel = b2bPgActivity.pgViewModel;
                int i4 = aVar2.a;
                Intent data = aVar2.b;
                viewModel.getClass();
                // Result code 0 counts as a user cancel; every other code is treated as a normal
                // return.
                boolean z = i4 == 0;
                IntentResponse gVarA2 = IntentResponse.fromIntent(data);
                if (z) {
                    // On cancel, a missing response becomes a FAILED response's JSON, or stays
                    // null if none can be built.
                    String string = gVarA2 != null ? gVarA2.toString() : null;
                    if (string == null) {
                        JsonModel jsonParserI = viewModel.sdkContext.createResponse("FAILED");
                        if (jsonParserI != null) {
                            string = jsonParserI.toJsonString();
                        }
                    }
                    obj2 = string;
                } else if (gVarA2 != null) {
                    obj2 = gVarA2.toString();
                }
                Map mapF2 = u.F(new Pair("response", obj2), new Pair("isUserCancelled", Boolean.valueOf(z)), new Pair("targetPackageName", viewModel.openIntentApp));
                try {
                    EventManager eventManager2 = PhonePeSdk.getSdk().get(EventManager.class);
                    AnalyticsEvent analyticsEventCreateEvent2 = eventManager2.createEvent("B2B_PG_UPI_APP_RETURNED_RESULT");
                    for (Map.Entry entry2 : (Set<Map.Entry>) mapF2.entrySet()) {
                        String key2 = (String) entry2.getKey();
                        analyticsEventCreateEvent2.put(entry2.getValue(), key2);
                    }
                    eventManager2.saveEvent(analyticsEventCreateEvent2);
                } catch (Exception unused2) {
                }
                // The result is published even when event logging fails
                viewModel.resultLiveData.setValue(new ResultWrapper(obj2, z));
                return;
            }
        }
    }
}
