// Stand-in for androidx.core's font provider access: fetches a font family from its provider,
// handed on to the real FontsContractCompat.fetchFonts.
package androidx.core.provider;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.billingclient.api.v;

public final class b {
    public static v a(Context context, c request) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, (FontRequest) request.b_2);
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        h[] infos = null;
        if (fonts != null) {
            infos = new h[fonts.length];
            for (int index = 0; index < fonts.length; index++) {
                infos[index] = new h(fonts[index]);
            }
        }
        return new v(result.getStatusCode(), infos);
    }
}
