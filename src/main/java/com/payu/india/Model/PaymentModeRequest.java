/*
 * Turns a payment mode request into a JSON string. The string holds the phone, device id, payment
 * mode, pgTitle, pgDetails, ibiboCode and user credential fields, plus a consent value fixed at
 * "0".
 */
package com.payu.india.Model;

import com.payu.paymentparamhelper.BaseRequest;

import org.json.JSONObject;

public final class PaymentModeRequest extends BaseRequest {
    public String phone;
    public String deviceId;
    public String userCredential;
    public String paymentMode;
    public String pgTitle;
    public String pgDetails;
    public String ibiboCode;

    /**
     * Any exception is swallowed and jsonString stays null, so callers must handle a null result.
     */
    public String toJsonString() {
        String jsonString = null;
        try {
            JSONObject requestObject = new JSONObject();
            // With org.json, a null field value removes its key, so unset fields are missing from
            // the string instead of appearing as null.
            requestObject.put("phone", phone);
            requestObject.put("deviceId", deviceId);
            requestObject.put("consent", "0");
            requestObject.put("paymentMode", paymentMode);
            requestObject.put("pgTitle", pgTitle);
            requestObject.put("pgDetails", pgDetails);
            requestObject.put("ibiboCode", ibiboCode);
            requestObject.put("userCredential", userCredential);

            jsonString = requestObject.toString();
        } catch (Exception e) {
            //ignore
        }
        return jsonString;
    }
}
