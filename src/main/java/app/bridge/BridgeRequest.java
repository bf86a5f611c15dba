/*
 * Serializes a named bridge request as a flat JSON object built from PayloadField key-value pairs.
 * Subclasses supply the field list through getFields, and toJson writes each field's key with
 * whatever its getValue returns. buildPayloads gathers the fields common to payment requests from
 * ObjectFactory config values and the host app's installed version name, substituting empty
 * strings where a value is missing.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.ObjectFactory;
import app.sdk.BaseInitializationStrategy;

public abstract class BridgeRequest {

    public final String requestName;

    public BridgeRequest(String requestName) {
        this.requestName = requestName;
    }

    /**
     * Each element must be a PayloadField, since toJson casts the raw list and iterating over a
     * wrong element throws ClassCastException.
     */
    public abstract List getFields();

    /**
     * Builds the payload fields shared by all bridge requests.
     */
    public static ArrayList buildPayloads(ObjectFactory objectFactory) {
        // A missing config value becomes an empty string; variant 0 gives the key merchantAppId.
        String appId = (String) ObjectFactory.getConfig("com.valdano.android.sdk.AppId");
        StringPayloadField merchantAppId = new StringPayloadField(appId == null ? "" : appId, 0);

        String flowId = (String) ObjectFactory.getConfig("flowId");
        // Variant 3 gives the key sdkFlowId.
        StringPayloadField sdk = new StringPayloadField(flowId == null ? "" : flowId, 3);

        SdkVersionField sdkVersion = new SdkVersionField("5.2.0", "sdkVersion");

        BaseInitializationStrategy baseInit = objectFactory.get(BaseInitializationStrategy.class);

        String merchantAppVersion;
        try {
            if (baseInit == null) {
                merchantAppVersion = null;
            } else {
                // The context is filled in lazily from the shared one.
                if (baseInit.context == null) {
                    baseInit.context = ObjectFactory.context;
                }
                PackageManager packageManager = baseInit.context.getPackageManager();
                if (baseInit.context == null) {
                    baseInit.context = ObjectFactory.context;
                }
                // A null versionName becomes an empty string below, while any exception here, such
                // as an unknown package or a null shared context, yields unknown instead.
                merchantAppVersion = packageManager.getPackageInfo(baseInit.context.getPackageName(), 0).versionName;
            }
        } catch (Exception ignored) {
            merchantAppVersion = "unknown";
        }

        StringPayloadField merchantAppIdVersion = new StringPayloadField(merchantAppVersion == null ? "" : merchantAppVersion, 1);

        String merchantIdValue = (String) ObjectFactory.getConfig("com.valdano.android.sdk.MerchantId");
        StringPayloadField merchantId = new StringPayloadField(merchantIdValue != null ? merchantIdValue : "", 2);
        // The list order is merchantAppId, sdkFlowId, sdkVersion, merchantAppVersion, merchantId,
        // and subclasses append their own fields after these.
        return CollectionsKt.arrayListOf(merchantAppId, sdk, sdkVersion, merchantAppIdVersion, merchantId);
    }

    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (PayloadField payloadField : (List<PayloadField>) getFields()) {
            // A field whose key repeats an earlier one overwrites it, so the last one wins.
            jsonObject.put(payloadField.key, payloadField.getValue());
        }
        // With no fields, as in EstablishBridgeRequest, the result is {}.
        return jsonObject.toString();
    }
}
