// Stand-in for the checkout SDK's obfuscated switch map: asset-provider image kind to case 1 or 2.
package com.payu.checkoutpro.utils;

import com.payu.assetprovider.enums.DrawableType;

public final class f {
    public static final int[] $SwitchMap$com$payu$assetprovider$enums$DrawableType = new int[DrawableType.values().length];

    static {
        $SwitchMap$com$payu$assetprovider$enums$DrawableType[DrawableType.PictureDrawable.ordinal()] = 1;
        $SwitchMap$com$payu$assetprovider$enums$DrawableType[DrawableType.Bitmap.ordinal()] = 2;
    }
}
