package com.payu.base.models;

/**
 * A payment option offered to the payer: its bank, its fee combinations, and the additional
 * charge with its GST.
 */
public class PaymentOption {
    public String bankName;
    public FeeCombinations feeCombinations;
    public Double additionalCharge;
    public Double gstValue;
    public Double gstPercentageValue;
}
