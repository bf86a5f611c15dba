package com.payu.india.Payu.v2ApiResponseParser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.dispatch.ObjectFactory;

import java.util.HashMap;
import java.util.List;

/**
 * Package manager queries of the SDK, and the billing result as the in-app purchase plug-in
 * hands it to Dart.
 */
public final class a {
    private a() {
    }

    /** The activities that resolve intent, or null without a package manager. */
    public static List<ResolveInfo> c(ObjectFactory objectFactory, Intent intent) {
        PackageManager pm = ObjectFactory.context == null ? null : ObjectFactory.context.getPackageManager();
        return pm == null ? null : pm.queryIntentActivities(intent, 0);
    }

    /** The version code of the installed package, or -1 when it is not installed. */
    public static long a(ObjectFactory objectFactory, String packageName) {
        try {
            return ObjectFactory.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    /** A billing result as Dart reads it: its response code and debug message. */
    public static HashMap<String, Object> l(com.android.billingclient.api.e billingResult) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("responseCode", billingResult.a);
        result.put("debugMessage", billingResult.b);
        return result;
    }
}
