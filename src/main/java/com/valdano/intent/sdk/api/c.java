package com.valdano.intent.sdk.api;

/**
 * An installed app that handles the trigger URI: package name, label and version code.
 */
public final class c {
    public final String a;
    public final String b;
    public final long c;

    public c(String packageName, String appName, long versionCode) {
        this.a = packageName;
        this.b = appName;
        this.c = versionCode;
    }
}
