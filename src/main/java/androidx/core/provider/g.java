/*
 * Loads typefaces from a font provider, caches them by key, and holds the static state shared with
 * asynchronous requests. a first checks the cache, then fetches font entries through b.a, folds
 * the provider status and the per-font codes into one result code, and only on code 0 builds a
 * typeface and caches it. The executor b_2, the lock c and the map d of waiting callbacks are
 * static; e's kind 1 takes callbacks out of d while holding c.
 */
package androidx.core.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.l;

import com.android.billingclient.api.v;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class g {
    public static final androidx.collection.k a = new androidx.collection.k(16);
    public static final ThreadPoolExecutor b_2;
    public static final Object c;
    public static final l d;

    static {
        j threadFactory = new j(0);
        // At most one worker thread, made by j kind 0, takes tasks from the queue in order;
        // because allowCoreThreadTimeOut is set, an idle thread ends after 10000 ms.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        b_2 = threadPoolExecutor;
        c = new Object();
        d = new l();
    }

    public static f a(String key, Context context, c request, int style) {
        Typeface typeface;
        androidx.collection.k cache = a;
        if ((typeface = (Typeface) cache.d(key)) != null) {
            return new f(typeface);
        }
        v fetchResult;
        try {
            fetchResult = b.a(context, request);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return new f(-1);
        }
        h[] fonts = (h[]) fetchResult.b;
        int status = fetchResult.a;
        int resultCode;
        // Combine the provider status and the per-font result codes into one result code.
        if (status == 0) {
            if (fonts != null && fonts.length != 0) {
                resultCode = 0;
                int index = 0;
                while (index < fonts.length) {
                    int fontResultCode = fonts[index].e;
                    if (fontResultCode == 0) {
                        ++index;
                        continue;
                    }
                    // The loop stops at the first nonzero code: codes {0, 2, 0} give 2, and {0,
                    // -5} give -3.
                    resultCode = fontResultCode < 0 ? -3 : fontResultCode;
                    break;
                }
            } else {
                resultCode = 1;
            }
        } else if (status == 1) {
            resultCode = -2;
        } else {
            resultCode = -3;
        }
        if (resultCode != 0) {
            return new f(resultCode);
        }
        Typeface loaded = androidx.core.graphics.g.a.s(context, fonts, style);
        if (loaded != null) {
            cache.e(key, loaded);
            return new f(loaded);
        }
        return new f(-3);
    }
}
