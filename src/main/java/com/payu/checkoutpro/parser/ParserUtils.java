package com.payu.checkoutpro.parser;

import android.content.Context;

/** Reads what the SDK keeps in its preference files. */
public final class ParserUtils {
    private ParserUtils() {
    }

    /** The string kept under key in the preference file fileName; null when there is none. */
    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}
