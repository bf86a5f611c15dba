package com.cashfree.pg.cf_analytics.context;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The analytics context of the device, with the session it reports. */
public class b {
    private final String sessionId;

    public b(String sessionId) {
        this.sessionId = sessionId;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("session_id", sessionId)
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL);
    }
}
