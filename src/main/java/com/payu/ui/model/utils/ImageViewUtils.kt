/*
 * Puts an ImageDetails' image into an ImageView, choosing setImageBitmap or setImageDrawable from
 * its drawableType and casting image to match. A null view makes it return without doing anything.
 */
package com.payu.ui.model.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.payu.base.models.DrawableType
import com.payu.base.models.ImageDetails

/** Shows an ImageDetails in an ImageView; a null view shows nothing. */
object ImageViewUtils {
    fun setImage(imageView: ImageView?, imageDetails: ImageDetails) {
        if (imageView == null) {
            return
        }
        when (imageDetails.drawableType) {
            // An image whose class does not match drawableType fails the cast with a
            // ClassCastException; a null image passes the nullable casts.
            DrawableType.Bitmap -> imageView.setImageBitmap(imageDetails.image as Bitmap?)
            DrawableType.PictureDrawable -> imageView.setImageDrawable(imageDetails.image as Drawable?)
        }
    }
}
