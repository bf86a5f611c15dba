package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** Finds the installed apps that can pay a upi:// link. */
public final class CFUPIUtil {
    public interface UPIAppsCallback {
        void onUPIApps(ArrayList<CFUPIApp> apps);
    }

    public static void a(Context context, UPIAppsCallback callback) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            String appId = info.activityInfo.packageName;
            apps.add(new CFUPIApp(appId, String.valueOf(info.loadLabel(packageManager)),
                    iconBase64(info.loadIcon(packageManager))));
        }
        callback.onUPIApps(apps);
    }

    private static String iconBase64(Drawable icon) {
        // Drawables without an intrinsic size report -1, and createBitmap throws on a size of zero
        // or less, so a width of -1 becomes a 1x1 bitmap.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 text on one line, without the line breaks that the default
        // flags insert.
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
