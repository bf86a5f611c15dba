/*
 * Holds one payment's details and its user events, and turns them into the JSON body that the
 * uploader posts. toJSON converts each element of i through its own toJSON and places them, in
 * list order, in an "events" array beside the payment fields.
 */
package com.cashfree.pg.cf_analytics.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A payment's events as they are uploaded: the payment's details, its user events (i) and their
 * stored count (j).
 */
public class b {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final long h;
    public ArrayList i = new ArrayList();
    public Object j;

    public b(String environment, String paymentId, String releaseVersion, String sdkVersion, String source,
            String requestId, String contexts, long timestamp) {
        this.a = environment;
        this.b = paymentId;
        this.c = releaseVersion;
        this.d = sdkVersion;
        this.e = source;
        this.f = requestId;
        this.g = contexts;
        this.h = timestamp;
    }

    public JSONObject toJSON() throws JSONException {
        JSONArray events = new JSONArray();
        // Every element must be a user event (event.a); any other element throws
        // ClassCastException.
        for (Object event : i) {
            events.put(((a) event).toJSON());
        }
        // event_count comes from j, which the constructor does not set. While j is null the key is
        // left out, and the count is never checked against the array's length.
        return new JSONObject().put("environment", a).put("payment_session_id", b).put("release_version", c)
                .put("sdk_version", d).put("source", e).put("request_id", f).put("contexts", g)
                .put("timestamp", h).put("event_count", j).put("events", events);
    }
}
