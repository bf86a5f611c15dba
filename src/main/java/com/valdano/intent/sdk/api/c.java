package com.valdano.intent.sdk.api;

/**
 * An installed app that handles the trigger URI: package name, label and version code.
 */
public final class c {
    public final String packageName;
    public final String appName;
    public final long versionCode;

    public c(String packageName, String appName, long versionCode) {
        this.packageName = packageName;
        this.appName = appName;
        this.versionCode = versionCode;
    }
}
