/*
 * Builds the app part of the analytics context as JSON: the package name and the version name that
 * the package manager reports for it.
 */
package com.cashfree.pg.cf_analytics.context;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** The analytics context of the app: its package and version. */
public class a {
    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject().put("package", context.getPackageName());
        try {
            json.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the package, the version is written as an empty
            // string so the context is still built.
            json.put("version", "");
        }
        return json;
    }
}
