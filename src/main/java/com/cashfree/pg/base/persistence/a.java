package com.cashfree.pg.base.persistence;

/** A string store: putString and k(key) write and read, i() drops the transaction id, h(keys) drops keys. */
public interface a {
    void putString(String key, String value);

    String k(String key);

    void i();

    void h(String[] keys);
}
