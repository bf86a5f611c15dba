/*
 * Holds the three parts of an order's checkout configuration, set once in the constructor and read
 * through getters. The final fields keep the references fixed, but the objects they point to are
 * stored as given.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;

/**
 * The checkout configuration of an order: the merchant, the order and the payment modes offered.
 */
public class ConfigResponse {
    private final MerchantInfo merchantInfo;
    private final OrderDetails orderDetails;
    private final PaymentModes paymentModes;

    /**
     * None of the arguments is checked, so any of them may be null.
     */
    public ConfigResponse(MerchantInfo merchantInfo, OrderDetails orderDetails, PaymentModes paymentModes) {
        this.merchantInfo = merchantInfo;
        this.orderDetails = orderDetails;
        this.paymentModes = paymentModes;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public PaymentModes getPaymentModes() {
        return paymentModes;
    }
}
