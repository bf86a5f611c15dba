// Stand-in for the checkout SDK's obfuscated model that holds the transaction listener.
package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseTransactionListener;

public class D {
    public BaseTransactionListener i_2;
}
