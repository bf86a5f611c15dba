// Stand-in for androidx.core's typeface maker: a typeface from fetched fonts, handed on to the real
// TypefaceCompat.createFromFontInfo.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.h;

public class g {
    public static final g a = new g();

    public Typeface s(Context context, h[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int index = 0; index < fonts.length; index++) {
            infos[index] = fonts[index].a;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
