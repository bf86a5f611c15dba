// Stand-in for the checkout SDK's image kind.
package com.payu.base.models;

public enum DrawableType {
    PictureDrawable,
    Bitmap
}
