package com.cashfree.pg.core.api.utils;

public final class CFUtil {
    private CFUtil() {
    }

    public static CFErrorResponse getErrorForNoPaymentMode(String mode) {
        return new CFErrorResponse("No " + mode + " payment option is available for this order");
    }

    /** The error of a payment that the payer cancelled, as JSON. */
    public static String getCancelledResponse() {
        return "{\"status\":\"FAILED\",\"message\":\"payment cancelled by the user\"}";
    }

    /** The error that an error JSON tells of. */
    public static CFErrorResponse getResponseFromError(String errorJson) {
        try {
            return new CFErrorResponse(new org.json.JSONObject(errorJson).optString("message"));
        } catch (org.json.JSONException e) {
            return new CFErrorResponse(errorJson);
        }
    }
}
