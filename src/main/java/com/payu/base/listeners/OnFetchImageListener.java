// Stand-in for the checkout SDK's image listener.
package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}
