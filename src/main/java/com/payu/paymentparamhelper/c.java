package com.payu.paymentparamhelper;

/** The payment's default parameters: the keys of the offers applied, comma-separated. */
public class c {
    public String offerKey;
}
