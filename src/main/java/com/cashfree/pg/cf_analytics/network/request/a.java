package com.cashfree.pg.cf_analytics.network.request;

/**
 * The upload request of one payment's events (a).
 */
public class a {
    public final com.cashfree.pg.cf_analytics.event.b a;

    public a(com.cashfree.pg.cf_analytics.event.b events) {
        this.a = events;
    }
}
