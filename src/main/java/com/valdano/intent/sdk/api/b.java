package com.valdano.intent.sdk.api;

/**
 * Thrown when the SDK is used before its init.
 */
public final class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
