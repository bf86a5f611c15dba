package com.valdano.intent.sdk.api.models;

/**
 * The SDK's environment, read from the merchant's settings (merchantSdkEnv).
 */
public enum a {
    RELEASE,
    SANDBOX,
    STAGE,
    STAGE_SIMULATOR
}
