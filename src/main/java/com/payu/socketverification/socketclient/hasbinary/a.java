/*
 * Reports whether a JSON array holds a byte[] anywhere inside it. a walks the array's elements,
 * and binary checks one value, recursing into nested JSONArrays through a and into every value of
 * nested JSONObjects. Both stop at the first byte[] they find; a null or any other value counts as
 * not binary.
 */
package com.payu.socketverification.socketclient.hasbinary;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Whether socket.io data holds binary values (byte arrays), at any depth.
 */
public final class a {
    private a() {
    }

    public static boolean a(JSONArray array) {
        for (int index = 0; index < array.length(); index++) {
            if (binary(array.opt(index))) {
                return true;
            }
        }
        return false;
    }

    private static boolean binary(Object value) {
        if (value instanceof byte[]) {
            return true;
        }
        if (value instanceof JSONArray) {
            return a((JSONArray) value);
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                if (binary(object.opt(keys.next()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
