// Stand-in for the checkout SDK's advertising id result.
package com.payu.base.models;

public class GoogleAdIdInfo {
    public final Object adInfo;
    public final boolean isSuccess;
    public final String errorMessage;

    public GoogleAdIdInfo(Object adInfo, boolean isSuccess, String errorMessage) {
        this.adInfo = adInfo;
        this.isSuccess = isSuccess;
        this.errorMessage = errorMessage;
    }
}
