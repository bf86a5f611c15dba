package com.cashfree.pg.cf_analytics.event;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A user event of a payment: its name (a), the payment's id (b), its timestamp (c), its row id
 * (d), the free RAM (e) and network type (f) when it happened and its extra parameters (g).
 */
public class a {
    public final String a;
    public final String b;
    public long c;
    public String d;
    public String e;
    public String f;
    public HashMap g = new HashMap();

    public a(String name, String paymentId, Object extras, Context context) {
        this.a = name;
        this.b = paymentId;
    }

    public JSONObject toJSON() throws org.json.JSONException {
        return new JSONObject().put("name", a).put("timestamp", c).put("free_ram", e)
                .put("network_type", f).put("extra_params", new JSONObject(g));
    }
}
