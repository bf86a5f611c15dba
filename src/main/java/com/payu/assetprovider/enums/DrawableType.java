// Stand-in for the asset provider's image kind.
package com.payu.assetprovider.enums;

public enum DrawableType {
    PictureDrawable,
    Bitmap
}
