package com.payu.base.models;

/**
 * A buy-now-pay-later option; its eligibility is null until it is known.
 */
public class BnplOption extends PaymentOption {
    private Boolean eligible;

    public Boolean isEligible() {
        return eligible;
    }

    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }
}
