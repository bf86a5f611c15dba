package com.cashfree.pg.cf_analytics;

/** An entry of the navigation history: the transaction id a. */
public final class a {
    public String a;
}
