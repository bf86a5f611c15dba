/*
 * Base of payments that belong to a checkout session; the session is fixed when the payment is
 * built.
 */
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

/** A payment of a checkout session. */
public abstract class CFPayment {
    private final CFSession cfSession;

    protected CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }
}
