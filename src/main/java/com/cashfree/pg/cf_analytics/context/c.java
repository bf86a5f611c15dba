/*
 * Builds the operating system part of the analytics context: the fixed name "Android", the release
 * string and the API level.
 */
package com.cashfree.pg.cf_analytics.context;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The analytics context of the operating system. */
public class c {
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("name", "Android")
                .put("version", Build.VERSION.RELEASE)
                .put("api_level", Build.VERSION.SDK_INT);
    }
}
