// Stand-in for the checkout UI's utilities: whether the transaction is a standing instruction.
package com.payu.ui.model.utils;

public final class Utils {
    public static boolean siTxn;

    public static boolean isSiTxn() {
        return siTxn;
    }
}
