package com.cashfree.pg.cf_analytics.database;

/**
 * A PAYMENT_EVENT row: environment a, id b, SDK version c, release version d, source e, request
 * id f, contexts g and timestamp h, with its user events i and the count of them j.
 */
public final class c {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final long h;
    public Object i;
    public Object j;

    public c(String id, String environment, String sdkVersion, String source, String requestId,
            String releaseVersion, String contexts, long timestamp, Object userEvents) {
        this.b = id;
        this.a = environment;
        this.c = sdkVersion;
        this.e = source;
        this.f = requestId;
        this.d = releaseVersion;
        this.g = contexts;
        this.h = timestamp;
        this.i = userEvents;
    }
}
