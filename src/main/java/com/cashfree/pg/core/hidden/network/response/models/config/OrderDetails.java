/*
 * Keeps an order's currency code and amount, both fixed at construction; the amount is a double
 * and is returned exactly as given.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

public class OrderDetails {
    private final String orderCurrency;
    private final double orderAmount;

    public OrderDetails(String orderCurrency, double orderAmount) {
        this.orderCurrency = orderCurrency;
        this.orderAmount = orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public double getOrderAmount() {
        return orderAmount;
    }
}
