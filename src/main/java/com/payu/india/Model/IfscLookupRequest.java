/*
 * Builds the JSON body for an IFSC code lookup: mobile is always put, and the codes are added as a
 * JSON array only when at least one is present.
 */
package com.payu.india.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IfscLookupRequest {

    public ArrayList ifscCodes;

    public String mobile;

    /**
     * The list reference is shared, not duplicated, so adding a code through either request shows
     * up in both.
     */
    public IfscLookupRequest(IfscLookupRequest copy) {
        mobile = copy.mobile;
        ifscCodes = copy.ifscCodes;
    }

    public JSONObject toJsonObject() {
        String mobile = this.mobile;
        ArrayList ifscCodes = this.ifscCodes;

        JSONObject object = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so a null mobile leaves it out
            // of the object.
            object.put("mobile", mobile);
            // A null or empty list leaves the ifscCodes key out completely instead of sending an
            // empty array.
            if (ifscCodes != null && !ifscCodes.isEmpty()) {
                JSONArray arr = new JSONArray();

                for (int i = 0, len = ifscCodes.size(); i < len; ++i) {
                    // Each element is cast to String, so the list must hold only Strings.
                    arr.put((String) ifscCodes.get(i));
                }

                object.put("ifscCodes", arr);
            }
        } catch (JSONException e) {
            String tag = IfscLookupRequest.class.getSimpleName();
            androidx.media3.exoplayer.mediacodec.w.o(e, new StringBuilder("JSONException "), tag);
        }

        return object;
    }

    public IfscLookupRequest() {
    }
}
