package com.cashfree.pg.core.api;

/** A checkout session: the order it pays. */
public final class CFSession {
    private final String orderId;

    public CFSession(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
