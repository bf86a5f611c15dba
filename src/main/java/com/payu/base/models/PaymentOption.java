package com.payu.base.models;

/**
 * A payment option offered to the payer.
 */
public class PaymentOption {
}
