package com.cashfree.pg.core.api.utils;

public final class CFUtil {
    private CFUtil() {
    }

    public static CFErrorResponse getErrorForNoPaymentMode(String mode) {
        return new CFErrorResponse("No " + mode + " payment option is available for this order");
    }
}
