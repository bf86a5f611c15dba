// Temporary stand-in for com.payu.gpay.utils.GpayUtils (GpayUtils.kt) until that file is in the
// build (issue 7 deletes this file then): only the verbose log and the payment-event JSON that
// TaskRunnable calls, as GpayUtils.kt does them.
package com.payu.gpay.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class GpayUtils {
    private GpayUtils() {
    }

    public static synchronized void logVerbose(String message) {
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            Log.v("PAYU", message);
        }
    }

    public static String buildPaymentEventJson(Context context, String eventKey, String eventValue,
            String merchantKeyValue, String txnid) {
        try {
            JSONObject json = new JSONObject();
            json.put("txnid", txnid);
            json.put("merchant_key", merchantKeyValue);
            json.put("page_type", "");
            json.put("event_key", eventKey);
            json.put("event_value", URLEncoder.encode(eventValue, "UTF-8"));
            json.put("bank", "");
            json.put("package_name", context.getPackageName());
            json.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            String versionName;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "";
            }
            json.put("version_code", versionName);
            return json.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
