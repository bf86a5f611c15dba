package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;

/** What the checkout keeps while the process lives: the state of the transaction. */
public final class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();

    private TxnState status;

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }

    public TxnState getStatus() {
        return status;
    }
}
