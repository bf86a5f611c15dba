package com.payu.base.models;

/**
 * An EMI option; eligible when the payer may pay by EMI with it.
 */
public class EMIOption extends PaymentOption {
    private boolean eligible;

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }
}
