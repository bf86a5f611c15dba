package com.payu.ui.model.utils;

/** The code of a wallet API call that succeeded. */
public final class SdkUiConstants {
    public static final int CP_OLW_API_SUCCESS_CODE = 200;

    private SdkUiConstants() {
    }
}
