// Stand-in for the custom browser's obfuscated log helper.
package com.payu.custombrowser.util;

import android.util.Log;

public final class e {
    public static void g(String message) {
        Log.d("PAYU", message);
    }
}
