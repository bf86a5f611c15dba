package com.cashfree.pg.cf_analytics;

/**
 * The analytics collector: its database and executor holder c, its configuration d, its
 * navigation tracker f and its context h.
 */
public final class c {
    public Object c;
    public Object d;
    public Object f;
    public Object h;
}
