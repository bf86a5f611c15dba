// Stand-in for an obfuscated helper, used by the OTP view model to encode a form body and to read
// the OTP API's JSON answers (initiate, resend, submit) into their models; consoleMessage formats a
// web page's console message with its source and line; V wraps an exception as the error list that
// a firebase_core Dart call receives; W gives the module class loader kept in the process.
package com.google.android.gms.dynamite;

import android.util.Log;

import com.google.firebase.database.connection.d;
import com.google.firebase.messaging.w;
import com.payu.india.Model.AcsData;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PaymentResponse;
import com.payu.otpassist.models.NativeFlowData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class f {
    /** A parsed answer (a). */
    public static final class Parsed<T> {
        public final T a;

        Parsed(T a) {
            this.a = a;
        }
    }

    public static final class ResendOtpResponse {
        public ResendData data;
    }

    public static final class ResendData {
        public Integer attemptsLeft;
    }

    public static final class SubmitOtpResponse {
        public SubmitOtpData submitOtpData;
        public String message;
    }

    public static final class SubmitOtpData {
        public String status;
        public Integer attemptsLeft;
    }

    /** The map as a form body, "k=v&k=v", each part URL-encoded. */
    public static String formBody(HashMap<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    public static PaymentResponse parsePaymentResponse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        PaymentResponse response = new PaymentResponse();
        JSONObject details = root.optJSONObject("details");
        if (details != null) {
            PaymentDetails paymentDetails = new PaymentDetails();
            paymentDetails.referenceId = string(details, "referenceId");
            paymentDetails.status = string(details, "status");
            paymentDetails.enrollmentStatus = string(details, "enrollmentStatus");
            response.details = paymentDetails;
        }
        JSONObject issuer = root.optJSONObject("issuerData");
        if (issuer != null) {
            d issuerData = new d();
            issuerData.b = string(issuer, "bankName");
            issuerData.c = issuer.optBoolean("native");
            issuerData.d = string(issuer, "message");
            response.issuerData = issuerData;
        }
        JSONObject auth = root.optJSONObject("authData");
        if (auth != null) {
            w authData = new w(0, false);
            authData.b = string(auth, "submitOtpUrl");
            authData.c_2 = string(auth, "issuerUrl");
            authData.d = string(auth, "acsTemplate");
            JSONObject acs = auth.optJSONObject("acsData");
            if (acs != null) {
                AcsData acsData = new AcsData();
                acsData.md = string(acs, "md");
                acsData.paReq = string(acs, "paReq");
                acsData.termUrl = string(acs, "termUrl");
                authData.e_2 = acsData;
            }
            response.authData = authData;
        }
        JSONObject sdkLess = root.optJSONObject("sdkLessData");
        if (sdkLess != null) {
            NativeFlowData nativeFlowData = new NativeFlowData();
            nativeFlowData.content = string(sdkLess, "content");
            response.sdkLessData = nativeFlowData;
        }
        return response;
    }

    public static Parsed<ResendOtpResponse> parseResendResponse(String json) throws JSONException {
        JSONObject data = new JSONObject(json).optJSONObject("data");
        ResendOtpResponse response = new ResendOtpResponse();
        if (data != null) {
            response.data = new ResendData();
            response.data.attemptsLeft = data.has("attemptsLeft") ? data.getInt("attemptsLeft") : null;
        }
        return new Parsed<>(response);
    }

    public static Parsed<SubmitOtpResponse> parseSubmitResponse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        SubmitOtpResponse response = new SubmitOtpResponse();
        response.message = string(root, "message");
        JSONObject data = root.optJSONObject("submitOtpData");
        if (data != null) {
            response.submitOtpData = new SubmitOtpData();
            response.submitOtpData.status = string(data, "status");
            response.submitOtpData.attemptsLeft = data.has("attemptsLeft") ? data.getInt("attemptsLeft") : null;
        }
        return new Parsed<>(response);
    }

    private static String string(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    public static String consoleMessage(String message, String sourceId, Integer lineNumber) {
        return message + " -- From line " + lineNumber + " of " + sourceId;
    }

    /** The exception as a Dart call's error list: its text, its class name, its cause and stack trace. */
    public static Object V(Exception exception) {
        ArrayList<Object> error = new ArrayList<>(3);
        error.add(exception.toString());
        error.add(exception.getClass().getSimpleName());
        error.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return error;
    }

    /** The module class loader kept in this process: none, as no module was loaded. */
    public static ClassLoader W() {
        return null;
    }
}
