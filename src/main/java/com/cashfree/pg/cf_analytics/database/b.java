package com.cashfree.pg.cf_analytics.database;

/**
 * A USER_EVENT row: id a_3, name b, network type c, free RAM d, extra parameters e (JSON) and
 * timestamp f.
 */
public final class b {
    public String a_3;
    public String b;
    public String c;
    public String d;
    public String e;
    public long f;
}
