package com.cashfree.pg.core.api.utils;

/**
 * Why a checkout could not go on.
 */
public class CFErrorResponse {
    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
