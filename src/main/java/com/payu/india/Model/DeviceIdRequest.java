/*
 * Builds the JSON request body from the mihpayId and gaId fields, with gaId nested under a
 * deviceInfo object and channel fixed to SDK.
 */
package com.payu.india.Model;

import android.util.Log;

import com.payu.paymentparamhelper.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdRequest extends BaseRequest {
    public String mihpayId;
    public String gaId;

    public String toJsonString() {
        JSONObject basePayload = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        try {
            basePayload.put("mihpayid", mihpayId);
            basePayload.put("channel", "SDK");
            deviceInfo.put("gaId", gaId);
            basePayload.put("deviceInfo", deviceInfo);
        } catch (JSONException e) {
            // A failed put is only logged, so the partly filled object is still serialized and
            // returned and callers never see the exception.
            Log.v("DeviceIdRequest", e.getMessage());
        }
        return basePayload.toString();
    }
}
