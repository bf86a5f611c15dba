package com.cashfree.pg.base;

import java.io.Serializable;

/** A listener that a(value) hands a result to. */
public interface d {
    void a(Serializable value);
}
