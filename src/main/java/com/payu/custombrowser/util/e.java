package com.payu.custombrowser.util;

import android.util.Log;

import com.google.firebase.database.snapshot.A;
import com.google.firebase.database.snapshot.BooleanNode;
import com.google.firebase.database.snapshot.j;
import com.google.firebase.database.snapshot.r;
import com.google.firebase.database.snapshot.v;

public class e {
    public e() {
    }

    /** True for a null or empty text. */
    public static boolean p(String text) {
        return text == null || text.isEmpty();
    }

    /** Logs a debug message. */
    public static void g(String message) {
        Log.d("PAYU", message);
    }

    /**
     * The database node of a plain value with the given priority: the empty node for null, else a
     * text, number or boolean leaf.
     */
    public static v a(Object value, v priority) {
        if (value == null) {
            return com.google.firebase.database.snapshot.k.e;
        } else if (value instanceof String) {
            return new A((String) value, priority);
        } else if (value instanceof Double || value instanceof Float) {
            return new j(((Number) value).doubleValue(), priority);
        } else if (value instanceof Long || value instanceof Integer) {
            return new r(((Number) value).longValue(), priority);
        } else if (value instanceof Boolean) {
            return new BooleanNode((Boolean) value, priority);
        }
        throw new com.google.firebase.database.d("Failed to parse node with class " + value.getClass());
    }

    /** Logs the outcome of a step: its status and message. */
    public static void e(String status, String message) {
        g(status + ": " + message);
    }
}
