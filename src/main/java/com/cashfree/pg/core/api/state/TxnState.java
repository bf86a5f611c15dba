package com.cashfree.pg.core.api.state;

/** The state of a transaction. */
public enum TxnState {
    SUCCESS
}
