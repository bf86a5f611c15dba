// Stand-in for the checkout UI's initializer: holds the API layer in use.
package com.payu.ui;

import com.payu.checkoutpro.layers.PayUbizApiLayer;

public final class SdkUiInitializer {
    public static PayUbizApiLayer apiLayer;

    public static PayUbizApiLayer getApiLayer() {
        return apiLayer;
    }
}
