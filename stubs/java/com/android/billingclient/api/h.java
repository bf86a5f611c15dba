// Stand-in for the billing library's obfuscated tracker: built from its JSON object.
package com.android.billingclient.api;

import org.json.JSONObject;

public class h {
    public final JSONObject a;

    public h(JSONObject json) {
        this.a = json;
    }
}
