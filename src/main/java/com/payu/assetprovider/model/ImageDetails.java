// Stand-in for the asset provider's image model: the kind of image and the image.
package com.payu.assetprovider.model;

import com.payu.assetprovider.enums.DrawableType;

public class ImageDetails {
    public final DrawableType drawableType;
    public final Object image;

    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        this.image = image;
    }
}
