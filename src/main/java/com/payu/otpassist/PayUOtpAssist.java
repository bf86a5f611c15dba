/*
 * Entry points that launch the OTP assist flow from post data, either as an activity or as a
 * fragment the host attaches itself. Both methods check the post data and store the callback and
 * config in static fields on a. They derive the payment URL from the production flag, fill in a
 * merchant logo if none is set, and hand the post data on under the "post_data" key. Because the
 * callback and config are process-wide statics, a later call replaces what an earlier one stored.
 */
package com.payu.otpassist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.I;

import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.SiteType;

public final class PayUOtpAssist {
    public static final PayUOtpAssist INSTANCE = new PayUOtpAssist();

    /**
     * Static, unlike openSeamless, which is reached through INSTANCE.
     */
    public static final void open(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) throws Exception {
        String extra = config.getPostData();
        // Null or empty post data throws before any static state is written, so a failed call
        // leaves the previous callback and config in place.
        if (extra == null || extra.length() == 0) {
            throw new Exception("Postdata mandatory param missing.");
        }
        com.google.android.gms.common.wrappers.a.otpAssistCallback = callback;
        boolean production = config.isProduction();
        // siteType is fixed to SECURE, so a production config always gets the secure base and any
        // other config gets the test base.
        SiteType siteType = SiteType.SECURE;
        String baseUrl;
        if (production) {
            switch (siteType) {
                case SECURE:
                    baseUrl = "https://secure.gateway.example/";
                    break;
                default:
                    baseUrl = "https://info.gateway.example/";
                    break;
            }
        } else {
            baseUrl = "https://test.gateway.example/";
        }
        // The payment URL is the chosen base with "_payment" appended, written back onto the
        // caller's own config object.
        config.setPaymentUrl(baseUrl.concat("_payment"));
        // The config is stored by reference, so the logo set below on the same object is also
        // visible through this field.
        com.google.android.gms.common.wrappers.a.otpAssistConfig = config;
        if (config.getMerchantLogo() == null) {
            // Fall back to the host app's launcher icon
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Uses the host's launcher icon at xxxhdpi density. A failed package lookup throws and
            // propagates through the declared throws clause.
            config.setMerchantLogo(context.getPackageManager().getResourcesForApplication(applicationInfo).getDrawableForDensity(applicationInfo.icon, DisplayMetrics.DENSITY_XXXHIGH, null));
        }
        Intent intent = new Intent(context, PayUOtpAssistActivity.class);
        intent.putExtra("post_data", config.getPostData());
        context.startActivity(intent);
    }

    /**
     * Same setup as open, but instead of starting an activity it returns a new OtpAssistFragment
     * whose arguments carry the post data.
     */
    public final I openSeamless(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) throws Exception {
        String extra = config.getPostData();
        if (extra == null || extra.length() == 0) {
            throw new Exception("Postdata mandatory param missing.");
        }
        com.google.android.gms.common.wrappers.a.otpAssistCallback = callback;
        boolean production = config.isProduction();
        SiteType siteType = SiteType.SECURE;
        String baseUrl;
        if (production) {
            switch (siteType) {
                case SECURE:
                    baseUrl = "https://secure.gateway.example/";
                    break;
                default:
                    baseUrl = "https://info.gateway.example/";
                    break;
            }
        } else {
            baseUrl = "https://test.gateway.example/";
        }
        config.setPaymentUrl(baseUrl.concat("_payment"));
        com.google.android.gms.common.wrappers.a.otpAssistConfig = config;
        if (config.getMerchantLogo() == null) {
            // Fall back to the host app's launcher icon
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            config.setMerchantLogo(context.getPackageManager().getResourcesForApplication(applicationInfo).getDrawableForDensity(applicationInfo.icon, DisplayMetrics.DENSITY_XXXHIGH, null));
        }
        Bundle bundle = new Bundle();
        bundle.putString("post_data", config.getPostData());
        OtpAssistFragment otpAssistFragment = new OtpAssistFragment(null);
        otpAssistFragment.setArguments(bundle);
        return otpAssistFragment;
    }
}
