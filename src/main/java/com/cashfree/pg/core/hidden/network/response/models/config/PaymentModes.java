package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

/**
 * The options that the configuration lists for each payment mode.
 */
public class PaymentModes {
    private final List<PaymentOption> upi;
    private final List<PaymentOption> emi;

    public PaymentModes(List<PaymentOption> upi, List<PaymentOption> emi) {
        this.upi = upi;
        this.emi = emi;
    }

    public List<PaymentOption> getUpi() {
        return upi;
    }

    public List<PaymentOption> getEMI() {
        return emi;
    }
}
