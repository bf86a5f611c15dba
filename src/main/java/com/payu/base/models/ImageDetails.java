// Stand-in for the checkout SDK's image model: the kind of image and the image.
package com.payu.base.models;

public class ImageDetails {
    public final DrawableType drawableType;
    public final Object image;

    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        this.image = image;
    }
}
