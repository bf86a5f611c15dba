package com.valdano.intent.sdk.api.models;

/**
 * The kind of SDK integration.
 */
public enum b {
    NATIVE
}
