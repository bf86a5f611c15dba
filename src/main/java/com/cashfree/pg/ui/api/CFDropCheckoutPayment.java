package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

/** A payment made through the drop-in checkout. */
public final class CFDropCheckoutPayment extends CFPayment {
    public CFDropCheckoutPayment(CFSession cfSession) {
        super(cfSession);
    }
}
