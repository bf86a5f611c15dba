/*
 * Checks the JSON that request models build for network calls. Each test sets public fields, calls
 * toJsonString or toJsonObject, and parses the result with org.json. It then checks key names,
 * values the models add on their own, and which keys are left out when a field is null, empty or
 * blank. Two tests go through copy constructors, and one of them shows that the copy shares its
 * list with the original.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestJsonTest {

    @Test
    public void deviceIdRequestNestsTheAdvertisingId() throws Exception {
        DeviceIdRequest request = new DeviceIdRequest();
        request.mihpayId = "403993715";
        request.gaId = "ga-1";

        JSONObject json = new JSONObject(request.toJsonString());

        // The key is mihpayid in lower case even though the field is mihpayId. channel is SDK
        // without being set. gaId sits inside a nested deviceInfo object rather than at the top
        // level.
        assertEquals("403993715", json.getString("mihpayid"));
        assertEquals("SDK", json.getString("channel"));
        assertEquals("ga-1", json.getJSONObject("deviceInfo").getString("gaId"));
    }

    @Test
    public void paymentModeRequestAlwaysSendsConsentZero() throws Exception {
        PaymentModeRequest request = new PaymentModeRequest();
        request.phone = "9999999999";
        request.paymentMode = "UPI";
        request.ibiboCode = "TEZ";

        JSONObject json = new JSONObject(request.toJsonString());

        // consent was never set, yet it comes out as the string 0. getString would throw if the
        // key were missing.
        assertEquals("0", json.getString("consent"));
        assertEquals("UPI", json.getString("paymentMode"));
        assertEquals("TEZ", json.getString("ibiboCode"));
        assertFalse("null fields are left out", json.has("deviceId"));
    }

    @Test
    public void ifscLookupLeavesOutAnEmptyListAndCopiesShareIt() throws Exception {
        IfscLookupRequest request = new IfscLookupRequest();
        request.mobile = "98";
        request.ifscCodes = new ArrayList<>();
        // An empty ifscCodes list produces no key at all, not an empty array.
        assertFalse(request.toJsonObject().has("ifscCodes"));

        // The copy is taken while the list is empty. addAll then grows the list that the copy also
        // holds, so the copy's JSON contains both codes.
        IfscLookupRequest copy = new IfscLookupRequest(request);
        request.ifscCodes.addAll(Arrays.asList("SBIN0000001", "HDFC0000002"));

        assertSame(request.ifscCodes, copy.ifscCodes);
        JSONObject json = copy.toJsonObject();
        assertEquals("98", json.getString("mobile"));
        assertEquals("HDFC0000002", json.getJSONArray("ifscCodes").getString(1));
    }

    @Test
    public void amountRequestSendsOnlyTheOptionalKeysThatAreSet() throws Exception {
        PaymentAmountRequest request = new PaymentAmountRequest();
        request.amount = 250.0;
        // These inputs cover each way an optional string is dropped: txnId is empty,
        // additionalCharges is only spaces, and source is never set. percentageAdditionalCharges
        // is still sent with its trailing space kept.
        request.txnId = "";
        request.preAuthorize = true;
        request.additionalCharges = "  ";
        request.percentageAdditionalCharges = "1.5 ";

        JSONObject json = new PaymentAmountRequest(request).toJsonObject();

        assertEquals(250.0, json.getDouble("amount"), 0);
        // A true preAuthorize goes out as the integer 1 under pre_authorize, not as a JSON
        // boolean.
        assertEquals(1, json.getInt("pre_authorize"));
        assertEquals("1.5 ", json.getString("percentage_additional_charges"));
        assertFalse(json.has("txnId"));
        assertFalse(json.has("source"));
        assertFalse(json.has("additional_charges"));
    }
}
