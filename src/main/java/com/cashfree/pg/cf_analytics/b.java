package com.cashfree.pg.cf_analytics;

/**
 * The analytics configuration: the URL that stored payment events are uploaded to (a) and the
 * device's network state (b).
 */
public class b {
    public final String a;
    public final com.cashfree.pg.network.d b;

    public b(String eventsUrl, com.cashfree.pg.network.d network) {
        this.a = eventsUrl;
        this.b = network;
    }
}
