// Stands in for com.baseflow.geolocator.location.g (obfuscated): b_2.b is the SDK's config API
// call; it fetches the merchant's SDK config, which replaces the one in ConfigRequest's store.
package com.baseflow.geolocator.location;

import android.content.SharedPreferences;
import android.net.Uri;

import app.analytics.ConfigRequest;
import app.dispatch.ObjectFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public final class g {
    public static final g b_2 = new g();

    public void b(ObjectFactory objectFactory) throws IOException, JSONException {
        String merchantId = String.valueOf(ObjectFactory.getConfig("com.valdano.android.sdk.MerchantId"));
        URL url = new URL("https://sdk.gateway.example/apis/config?merchantId=" + Uri.encode(merchantId));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        } finally {
            connection.disconnect();
        }
        JSONObject config = new JSONObject(body.toString("UTF-8"));
        SharedPreferences.Editor editor = objectFactory.get(ConfigRequest.class).storage.getPreferences().edit().clear();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // The SDK reads the keys ending in "_int" as ints and the other numbers as longs.
                if (key.endsWith("_int")) {
                    editor.putInt(key, ((Number) value).intValue());
                } else {
                    editor.putLong(key, ((Number) value).longValue());
                }
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.commit();
    }
}
